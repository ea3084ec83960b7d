/*
 * Routes third-party login requests to one login object per product and relays that object's
 * results to a single registered listener. start records the products and initialises each SDK.
 * thirdParty and thirdPartyBySdkApi register an activity-result interceptor, pick the login object
 * through getLoginInstance and run it with this object as the callback. getLoginInstance keeps the
 * latest object in mCurrentLogin, which activity results, outcome callbacks and logout reuse when
 * the product matches, and each click and outcome is counted through HiidoUtils.
 */
package tv.athena.thirdparty.impl

import android.content.Intent
import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdParty
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.impl.cmcc.CMCCLogin
import tv.athena.thirdparty.impl.ctcc.CTCCLogin
import tv.athena.thirdparty.impl.facebook.FacebookLogin
import tv.athena.thirdparty.impl.google.GoogleLogin
import tv.athena.thirdparty.impl.instagram.InstagramLogin
import tv.athena.thirdparty.impl.line.LineLogin
import tv.athena.thirdparty.impl.qq.QQLogin
import tv.athena.thirdparty.impl.twitch.TwitchLogin
import tv.athena.thirdparty.impl.twitter.TwitterLogin
import tv.athena.thirdparty.impl.vk.VKLogin
import tv.athena.thirdparty.impl.wechat.WeChatLogin
import tv.athena.thirdparty.impl.weibo.WeiBoLogin
import tv.athena.util.hiido.HiidoUtils

object ThirdPartyImpl : IThirdParty, IThirdPartyListener {

    private const val TAG = "ThirdPartyImpl"

    /**
     * Receives forwarded outcomes; while null, outcomes are still logged, recycled and counted.
     */
    private var mListener: IThirdPartyListener? = null

    /**
     * Login object of the latest request, shared by the activity-result interceptor, the outcome
     * callbacks and logout.
     */
    private var mCurrentLogin: IThirdPartyLogin? = null

    private const val DefaultScode = 50228

    private val initProducts: MutableList<ThirdPartyProduct> = mutableListOf()

    /**
     * Passes activity results to the current login object; with no current login it returns false.
     */
    private val mActivityResultCallback = object : ActivityResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
            KLog.i(TAG, "mActivityResultCallback")
            return mCurrentLogin?.handleActivityResult(requestCode, resultCode, data)
                ?: false
        }

        // Recycles the current login object but leaves it set, so a later request for the same
        // product reuses it.
        override fun onDestroy() {
            mCurrentLogin?.recycle()
        }
    }

    fun start(products: List<ThirdPartyProduct>) {
        initProducts.addAll(products)
        // Publishes this object to ThirdParty and ThirdPartyBase before any SDK is initialised.
        ThirdParty.mThirdPartyImpl = this
        ThirdPartyBase.mThirdPartyImpl = this
        initProducts.forEach {
            try {
                // setCurrent=false builds a separate instance, so initialising does not replace
                // mCurrentLogin; a failing SDK is logged and the loop moves on to the next
                // product.
                getLoginInstance(it, false)?.initSdk()
            } catch (error: Throwable) {
                KLog.e(TAG, "init $it product error.", error)
            }
        }
    }

    override fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        KLog.i(TAG, "start thirdParty $product")
        // Registered before doLogin so results that arrive during the login reach mCurrentLogin.
        activity.registerActivityResultInterceptor(mActivityResultCallback)
        getLoginInstance(product)?.doLogin(activity, this)
        HiidoUtils.reportMatrixCount(DefaultScode, "thirdParty${product.key}", "click", 1)
    }

    override fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, sdkApi: T) {
        activity.registerActivityResultInterceptor(mActivityResultCallback)
        getLoginInstance(product)?.thirdPartyBySdkApi(activity, this, sdkApi)
        // Counted under the thirdPartyBySdkApi key, while the outcome callbacks below count under
        // the thirdParty key.
        HiidoUtils.reportMatrixCount(DefaultScode, "thirdPartyBySdkApi${product.key}", "click", 1)
    }

    override fun takeANumber(activity: AeFragmentActivity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener) {
        // No interceptor is registered here; the listener goes straight to the login object.
        getLoginInstance(product)?.takeANumber(activity, listener)
    }

    override fun setEventListener(listener: IThirdPartyListener) {
        mListener = listener
    }

    override fun removeEventListener() {
        mListener = null
    }

    override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
        KLog.i(TAG, "onTPLSuccess product $product, userInfo $userInfo")
        mListener?.onTPLSuccess(product, userInfo)
        // Resolves to mCurrentLogin when its product matches, otherwise to a new instance that
        // becomes current.
        getLoginInstance(product)?.recycle()
        HiidoUtils.reportMatrixCount(DefaultScode, "thirdParty${product.key}", "suc", 1)
    }

    override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {
        KLog.i(TAG, "onTPLFailed product $product, error:, $throwable")
        mListener?.onTPLFailed(product, result, throwable)
        // Both calls resolve to the same instance: the first makes it current if needed, the
        // second reuses it.
        getLoginInstance(product)?.logout()
        getLoginInstance(product)?.recycle()
        HiidoUtils.reportMatrixCount(DefaultScode, "thirdParty${product.key}", "fail", 1)
    }

    override fun onCancel(product: ThirdPartyProduct) {
        KLog.i(TAG, "onCancel product $product")
        mListener?.onCancel(product)
        getLoginInstance(product)?.recycle()
        HiidoUtils.reportMatrixCount(DefaultScode, "thirdParty${product.key}", "cancel", 1)
    }

    override fun logout(product: ThirdPartyProduct) {
        KLog.i(TAG, "logout, $product")
        // NONE logs out whichever login is current and clears it; a named product is resolved,
        // becoming current, before logout.
        if (product != ThirdPartyProduct.NONE) {
            getLoginInstance(product)?.logout()
        } else {
            mCurrentLogin?.logout()
            mCurrentLogin = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return mActivityResultCallback.onActivityResult(requestCode, resultCode, data)
    }

    private fun getLoginInstance(product: ThirdPartyProduct, setCurrent: Boolean = true): IThirdPartyLogin? {
        // Reuse applies only when setCurrent is true. Example: with GOOGLE current, a GOOGLE
        // request returns it, while a FACEBOOK request builds FacebookLogin and replaces it.
        if (setCurrent && null != mCurrentLogin && mCurrentLogin?.product == product) {
            return mCurrentLogin
        }

        val thirdPartyLogin = when (product) {
            ThirdPartyProduct.FACEBOOK -> {
                FacebookLogin(product)
            }
            ThirdPartyProduct.GOOGLE -> {
                GoogleLogin(product)
            }
            ThirdPartyProduct.VK -> {
                VKLogin(product)
            }
            ThirdPartyProduct.TWITTER -> {
                TwitterLogin(product)
            }
            ThirdPartyProduct.INSTAGRAM -> {
                InstagramLogin(product)
            }
            ThirdPartyProduct.TWITCH -> {
                TwitchLogin(product)
            }
            ThirdPartyProduct.LINE -> {
                LineLogin(product)
            }
            ThirdPartyProduct.WEIBO -> {
                WeiBoLogin(product)
            }
            ThirdPartyProduct.QQ -> {
                QQLogin(product)
            }
            ThirdPartyProduct.WECHAT -> {
                WeChatLogin(product)
            }
            ThirdPartyProduct.MOBILE_CMCC -> {
                CMCCLogin(product)
            }
            ThirdPartyProduct.MOBILE_CTCC -> {
                CTCCLogin(product)
            }
            else -> {
                UnknownLogin(product)
            }
        }
        if (!setCurrent) {
            return thirdPartyLogin
        }
        mCurrentLogin = thirdPartyLogin
        return mCurrentLogin
    }
}
