/*
 * Abstract base for one third-party login provider, bound to a ThirdPartyProduct. Subclasses must
 * supply activity-result handling, the install check, login, logout and recycle. SDK init, raw SDK
 * calls and takeANumber are optional and do nothing by default.
 */
package tv.athena.thirdparty.impl

import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdPartyProduct

abstract class IThirdPartyLogin(val product: ThirdPartyProduct) {


    /**
     * Returns whether this provider consumed the activity result.
     */
    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean

    abstract fun isInstall(): Boolean

    open fun initSdk() {

    }

    abstract fun doLogin(activity: AeFragmentActivity, listener: IThirdPartyListener)

    // 通过sdk原生的api调用，默认空实现
    open fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, listener: IThirdPartyListener, sdkApi: T) {

    }

    /**
     * By default nothing happens, so the listener is never called.
     */
    open fun takeANumber(activity: AeFragmentActivity, listener: IThridPartyTakeANumberListener) {

    }

    abstract fun logout()

    abstract fun recycle()

}
