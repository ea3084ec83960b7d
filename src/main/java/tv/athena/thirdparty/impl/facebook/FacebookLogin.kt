/*
 * Drives a Facebook login through the SDK's LoginManager and reports the outcome to an
 * IThirdPartyListener. doLogin stores the listener, clears a missing or expired session, resets
 * the diagnostic fields, registers the shared callbackManager and then starts the read-permission
 * login. The host must pass activity results to handleActivityResult, which classifies unusual
 * result data with parseResultFail before handing the intent to callbackManager, which calls
 * callback. unexpectedResult and unexpectedDescription carry that classification to onError, and
 * recycle unregisters the callback and drops the listener.
 */
package tv.athena.thirdparty.impl.facebook

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.AthenaFacebookResultWrapper
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.impl.IThirdPartyLogin
import tv.athena.thirdparty.impl.util.CommonUtil
import tv.athena.util.RuntimeInfo

/**
 * Facebook的登录模块类
 */
internal class FacebookLogin(product: ThirdPartyProduct) : IThirdPartyLogin(product) {
    private val TAG = "FacebookLogin"
    /**
     * The same instance is registered with LoginManager in doLogin and given results in
     * handleActivityResult; callback only fires when both use this object.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private var mListener: IThirdPartyListener? = null
    /**
     * Set when onSuccess sees a valid token and cleared by logout; the profile tracker checks it,
     * so a logout before the profile arrives stops the success report.
     */
    private var mLoginSuccess = false
    /**
     * Holds the last positive code from parseResultFail; -1 means none was recorded for this
     * attempt, which makes onError report a plain SDK_ERROR.
     */
    private var unexpectedResult = -1
    /**
     * Grows by one ",key " segment for each extras key of an unusual result, and is put in front
     * of the SDK message in onError.
     */
    private var unexpectedDescription = "start"

    /**
     * Initialization exceptions are logged at info level and swallowed, so doLogin goes on even if
     * this throws.
     */
    override fun initSdk() {
        try {
            FacebookSdk.sdkInitialize(RuntimeInfo.sAppContext)
        } catch (e: Exception) {
            KLog.i(TAG, "init sdk fail", e)
        }
    }

    override fun doLogin(activity: AeFragmentActivity, listener: IThirdPartyListener) {
        mListener = listener
        initSdk()
        try {
            val accessToken = AccessToken.getCurrentAccessToken()
            // Logs out only when no usable token exists; a still-valid token is kept, so the login
            // can finish with that session.
            if (accessToken == null || accessToken.isExpired) {
                LoginManager.getInstance().logOut()
            }
        } catch (error: Exception) {
            KLog.e(TAG, "facebook logout fail, $error")
        }
        // Reset per attempt so a code or extras keys recorded by an earlier login cannot change how
        // this attempt's onError is reported.
        unexpectedResult = -1
        unexpectedDescription = "start"
        // Registered on every attempt, before the login starts, so the result can reach callback.
        LoginManager.getInstance().registerCallback(callbackManager, callback)
        LoginManager.getInstance().logInWithReadPermissions(activity, arrayListOf("email", "public_profile", "user_friends"))
    }

    override fun logout() {
        KLog.i(TAG, "logout")
        mLoginSuccess = false
        try {
            LoginManager.getInstance().logOut()
            KLog.i(TAG, "facebook logout success.")
        } catch (error: Exception) {
            KLog.e(TAG, "facebook logout fail. $error")
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Only results with the SDK's login request code are consumed; any other request returns
        // false so the caller can route it elsewhere.
        if (CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() == requestCode) {
            val result = parseResultFail(requestCode, resultCode, data)
            // Zero means the result looked normal and the values reset in doLogin stay. For
            // example, a canceled result whose data cannot be converted gives 5, and extras keys a
            // and b turn the description into "start,a ,b ".
            if (result > 0) {
                unexpectedResult = result
                val extras = data.extras
                val keySet = extras?.keySet()?: emptySet()
                keySet.forEach { key ->
                    unexpectedDescription += ",$key "
                }
            }
            // The values are recorded before this call so that an onError triggered by it sees
            // them.
            return callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        return false
    }

    override fun isInstall(): Boolean {
        return CommonUtil.isInstalled(FACEBOOK_PACKAGE_NAME)
    }

    /**
     * After this, callbacks that arrive late find mListener null and report nothing.
     */
    override fun recycle() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
        mListener = null
    }

    /**
     * Returns 0 for expected shapes (OK with a token or a non-SUCCESS code, CANCELED with a
     * convertible result, CANCELED with no data), 1 when OK reports SUCCESS with no token, 4 for a
     * result code other than OK or CANCELED, 5 for CANCELED data that cannot be converted, and 2
     * for data that cannot be converted under any other code.
     */
    private fun parseResultFail(requestCode: Int, resultCode: Int, data: Intent?): Int {
        var unexpected = 0
        if (data != null) {
            var facebookResult: FacebookResult? = null
            try {
                // A conversion error is logged and treated like a missing result, so it falls
                // through to the 5 or 2 branch.
                facebookResult = AthenaFacebookResultWrapper.convert(data)
            } catch (error: Exception) {
                KLog.e(TAG, "convert to FacebookResult fail", error)
            }
            if (facebookResult != null) {
                if (resultCode == Activity.RESULT_OK) {
                    if (facebookResult.code == FacebookResult.Code.SUCCESS) {
                        if (facebookResult.token == null) {
                            //当前参数理论上不能为null
                            unexpected = 1
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // 点击取消或者回退, getResult()=CANCELLED, Error=null
                } else {
                    //无效的ResultCode
                    unexpected = RESULT_CODE_UNEXPECTED
                }
            } else {
                if (resultCode == Activity.RESULT_CANCELED) {
                    // 点击取消或者回退, getResult()=null, Error=null 大概率是点击取消
                    unexpected = RESULT_CANCEL_UNEXPECTED
                } else {
                    //此时无法获取FacebookResult
                    unexpected = BROKEN_DATA_UNEXPECTED
                }
            }
        } else {
            if (resultCode == Activity.RESULT_CANCELED) {
                // 走正常不通
            } else {
                //getResult()=errorCode, Error=null 数据丢了
                unexpected = RESULT_CODE_UNEXPECTED
            }
        }
        return unexpected
    }

    /**
     * Turns LoginManager outcomes into listener calls, always tagged ThirdPartyProduct.FACEBOOK.
     */
    private val callback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            val accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
            val isLoggedIn: Boolean = accessToken != null && !accessToken.isExpired
            // If the token is missing or expired despite onSuccess, only the log line runs and the
            // listener is not called.
            if (isLoggedIn) {
                mLoginSuccess = true
                // With no cached profile, success waits until the tracker sees a profile change;
                // the tracker stops after that first change.
                if (Profile.getCurrentProfile() == null) {
                    val profileTracker = object : ProfileTracker() {
                        override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                            stopTracking()
                            Profile.setCurrentProfile(currentProfile)
                            if (mLoginSuccess){
                                // The user info holds the token, the profile id and name (empty
                                // string when absent), 0, a 500 by 500 picture Uri or Uri.EMPTY,
                                // and an empty string.
                                mListener?.onTPLSuccess(ThirdPartyProduct.FACEBOOK, ThirdPartyUserInfo(
                                        accessToken!!.token, Profile.getCurrentProfile()?.id ?: "",
                                        Profile.getCurrentProfile()?.name ?: "",
                                        0, Profile.getCurrentProfile()?.getProfilePictureUri(500, 500) ?: Uri.EMPTY, ""))
                            }
                        }
                    }
                    profileTracker.startTracking()
                } else {
                    mListener?.onTPLSuccess(ThirdPartyProduct.FACEBOOK, ThirdPartyUserInfo(
                            accessToken!!.token, Profile.getCurrentProfile()?.id ?: "",
                            Profile.getCurrentProfile()?.name ?: "",
                            0, Profile.getCurrentProfile()?.getProfilePictureUri(500, 500) ?: Uri.EMPTY, ""))
                }
            }
            KLog.i(TAG, "facebook onSuccess. accessToken $accessToken, isLoggedIn $isLoggedIn")
        }

        override fun onCancel() {
            val accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
            val isLoggedIn: Boolean = accessToken != null && !accessToken.isExpired
            // A cancel with a valid token still counts as success, for example when the session
            // kept by doLogin is still valid.
            if (isLoggedIn) {
                KLog.i(TAG, "facebook onCancel. accessToken $accessToken, isLoggedIn $isLoggedIn")
                mListener?.onTPLSuccess(ThirdPartyProduct.FACEBOOK, ThirdPartyUserInfo(
                        accessToken!!.token, Profile.getCurrentProfile()?.id?:"",
                        Profile.getCurrentProfile()?.name?:"",
                        0, Profile.getCurrentProfile()?.getProfilePictureUri(500, 500) ?: Uri.EMPTY, ""))
            } else {
                KLog.i(TAG, "facebook onCancel. accessToken $accessToken, isLoggedIn $isLoggedIn.")
                mListener?.onCancel(ThirdPartyProduct.FACEBOOK)
            }

        }

        override fun onError(exception: FacebookException) {
            KLog.e(TAG, "facebook onError, version: ${CommonUtil.getAppVersion(FACEBOOK_PACKAGE_NAME)}", exception)
            // Positive codes come only from handleActivityResult in this attempt. Code 5 is
            // reported as a cancel; any other, such as 2, gives failure code SDK_FACEBOOK_ERROR +
            // 2 and an exception whose message is the description followed by the SDK message.
            if (unexpectedResult > 0) {
                when (unexpectedResult) {
                    RESULT_CANCEL_UNEXPECTED -> {
                        //点击取消, 当作用户主动取消处理
                        mListener?.onCancel(ThirdPartyProduct.FACEBOOK)
                    }
                    else -> {
                        mListener?.onTPLFailed(ThirdPartyProduct.FACEBOOK, ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK,
                                ThirdPartyFailResult.Code.SDK_FACEBOOK_ERROR + unexpectedResult, "facebook onError"), Exception(unexpectedDescription + (exception.message ?: ""), exception))
                    }
                }
            } else {
                mListener?.onTPLFailed(ThirdPartyProduct.FACEBOOK, ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, ThirdPartyFailResult.Code.SDK_ERROR,
                        "facebook onError"), exception)
            }
        }
    }

    companion object {
        /**
         * Used both for the install check and for the app version written to the onError log.
         */
        private val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"

        /**
         * ResultCode非法值
         */
        private val RESULT_CODE_UNEXPECTED = 4
        /**
         * ResultCode是取消, 但是获取不到参数
         */
        private val RESULT_CANCEL_UNEXPECTED = 5
        /**
         * Data丢失
         */
        private val BROKEN_DATA_UNEXPECTED = 2
    }
}
