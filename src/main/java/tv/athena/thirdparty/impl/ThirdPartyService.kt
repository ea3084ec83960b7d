/*
 * Registers the service implementation, whose init and unInit do nothing; config always returns
 * the ThirdPartyConfig singleton, so every service instance shares one product list.
 */
package tv.athena.thirdparty.impl

import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.AxisLifecycle
import tv.athena.thirdparty.api.IThirdPartyConfig
import tv.athena.thirdparty.api.IThirdPartyService

/**
 * <p> IThirdPartyService 的实现, 注册Service和ServiceInterface的关系
 */
@ServiceRegister(serviceInterface = IThirdPartyService::class)
class ThirdPartyService : IThirdPartyService, AxisLifecycle {

    override fun init() {
    }

    override fun unInit() {
    }

    override fun config(): IThirdPartyConfig {
        return ThirdPartyConfig
    }
}
