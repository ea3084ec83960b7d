// Stand-in for the sign-in modules that ship apart from this library (VK, Twitter, Instagram, Twitch, LINE,
// Weibo, QQ, WeChat and the two carriers): each signs in through its provider's app, a sign-in service that
// is not rebuilt here. This base carries what the ten module stand-ins share.
package tv.athena.thirdparty.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.impl.util.CommonUtil

abstract class StandInLogin(product: ThirdPartyProduct, private val providerPackage: String) : IThirdPartyLogin(product) {
    private val TAG = "StandInLogin"
    private var mListener: IThirdPartyListener? = null

    // Each product has a request code of its own.
    val requestCode = REQUEST_CODE_BASE + product.ordinal

    override fun doLogin(activity: AeFragmentActivity, listener: IThirdPartyListener) {
        mListener = listener
        activity.startActivityForResult(Intent(ACTION_SIGN_IN).setPackage(providerPackage), requestCode)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        if (requestCode != this.requestCode) {
            return false
        }
        val token = data.getStringExtra(EXTRA_TOKEN)
        if (resultCode == Activity.RESULT_OK && token != null) {
            mListener?.onTPLSuccess(product, ThirdPartyUserInfo(token, data.getStringExtra(EXTRA_OPEN_ID) ?: "",
                    data.getStringExtra(EXTRA_USER_NAME) ?: "", 0,
                    data.getStringExtra(EXTRA_HEADER_URI)?.let { Uri.parse(it) } ?: Uri.EMPTY, ""))
        } else if (resultCode == Activity.RESULT_CANCELED) {
            mListener?.onCancel(product)
        } else {
            mListener?.onTPLFailed(product,
                    ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, ThirdPartyFailResult.Code.SDK_ERROR, "$product sign-in failed"),
                    Exception("$product sign-in answered result code $resultCode, token $token"))
        }
        return true
    }

    override fun isInstall(): Boolean {
        return CommonUtil.isInstalled(providerPackage)
    }

    override fun logout() {
        KLog.i(TAG, "logout $product")
    }

    override fun recycle() {
        mListener = null
    }

    companion object {
        const val ACTION_SIGN_IN = "tv.athena.thirdparty.action.SIGN_IN"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_OPEN_ID = "openId"
        const val EXTRA_USER_NAME = "userName"
        const val EXTRA_HEADER_URI = "headerUri"
        private const val REQUEST_CODE_BASE = 46000
    }
}
