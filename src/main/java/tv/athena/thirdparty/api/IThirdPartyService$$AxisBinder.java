/*
 * Supplies the axis framework with the IThirdPartyService implementation, building a
 * ThirdPartyService on each request.
 */
package tv.athena.thirdparty.api;

import tv.athena.core.axis.AxisProvider;
import tv.athena.thirdparty.impl.ThirdPartyService;

/**
 * {@link IThirdPartyService} 的 AxisProvider，每次调用返回一个新的 ThirdPartyService 实例
 */
public final class IThirdPartyService$$AxisBinder implements AxisProvider<IThirdPartyService> {
    /**
     * apiClass is not read, so every call yields a ThirdPartyService.
     */
    @Override
    public IThirdPartyService buildAxisPoint(Class<IThirdPartyService> apiClass) {
        return new ThirdPartyService();
    }
}
