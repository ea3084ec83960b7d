/*
 * Static entry point that forwards each call to whichever IThirdParty is stored in
 * mThirdPartyImpl. Every method goes through ?., so until that field is assigned each call does
 * nothing and no listener ever hears back. @JvmStatic lets Java callers write ThirdParty.method()
 * without INSTANCE.
 */
package tv.athena.thirdparty.api

import kotlin.jvm.JvmStatic
import tv.athena.platform.components.AeFragmentActivity

object ThirdParty {

    @JvmStatic
    fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        mThirdPartyImpl?.thirdParty(activity, product)
    }

    @JvmStatic
    fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, sdkApi: T) {
        mThirdPartyImpl?.thirdPartyBySdkApi(activity, product, sdkApi)
    }

    @JvmStatic
    fun takeANumber(activity: AeFragmentActivity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener) {
        mThirdPartyImpl?.takeANumber(activity, product, listener)
    }

    @JvmStatic
    fun setEventListener(listener: IThirdPartyListener) {
        mThirdPartyImpl?.setEventListener(listener)
    }

    @JvmStatic
    fun removeEventListener() {
        mThirdPartyImpl?.removeEventListener()
    }

    @JvmStatic
    fun logout(product: ThirdPartyProduct) {
        mThirdPartyImpl?.logout(product)
    }


    /**
     * Public and mutable, so whatever assigns it picks the backend for every call above, and
     * setting null silences them all.
     */
    var mThirdPartyImpl: IThirdParty? = null

}
