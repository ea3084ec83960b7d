/*
 * Drives Google sign-in for one third-party login product. Construction builds sign-in options
 * from a string-resource client id, falling back to GoogleConfig.clientId, and binds an API client
 * to the app context. doLogin stores the listener, checks Play services and launches the sign-in
 * intent with a fixed request code. The host must then pass the activity result to
 * handleActivityResult, which parses it and reports success, cancel or failure to the stored
 * listener. logout connects the same client and signs out only once connected, and recycle drops
 * the listener so later results reach nobody.
 */
package tv.athena.thirdparty.impl.google

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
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
 * google 登录
 */
class GoogleLogin(product: ThirdPartyProduct) : IThirdPartyLogin(product) {

    /**
     * Assigned once in init and only used there to build the API client.
     */
    private val gso: GoogleSignInOptions
    private var mGoogleSignInClient: GoogleApiClient? = null
    /**
     * Set by doLogin and cleared by recycle; every result path calls it through ?., so a result
     * that arrives before any doLogin or after recycle is dropped without notice.
     */
    private var mListener: IThirdPartyListener? = null
    /**
     * The options are built from this key, and the failure log in handleSignInResult shows it.
     */
    private var mClientKey: String = "" // 本次登录使用的key

    companion object {
        const val TAG = "GoogleLogin"
        /**
         * Name of the string resource that init reads the client id from.
         */
        const val CONSUMER_KEY = "com.google.android.CLIENT_ID"
        /*谷歌登录请求值*/
        const val DEFAULT_CALLBACK_REQUEST_CODE_OFFSET = 45069
    }

    /**
     * Order matters: initGoogle sets mClientKey as a side effect and must produce gso before the
     * client is built, because addApi takes gso.
     */
    init {
        // When the lookup yields an empty string, initGoogle falls back to GoogleConfig.clientId,
        // so that value must be set before this object is constructed.
        gso = initGoogle(
            CommonUtil.getStringResourceValue(
                RuntimeInfo.getSAppContext(),
                CONSUMER_KEY,
                ""
            )
        )
        mGoogleSignInClient =
            GoogleApiClient.Builder(RuntimeInfo.getSAppContext()).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()
    }

    /**
     * 登录
     */
    override fun doLogin(activity: AeFragmentActivity, listener: IThirdPartyListener) {
        // Stored before the availability check so that the failure below reaches this listener
        // too.
        this.mListener = listener
        if (!isInstall()) {
            // Repeats the isInstall call only to log the exact availability code.
            val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeInfo.getSAppContext())
            KLog.i(TAG, "error GooglePlayServicesAvailable $code")
            // Reported as ARCH_UNINSTALL for any code other than ConnectionResult.SUCCESS,
            // including cases where the services are present but disabled or outdated.
            mListener?.onTPLFailed(
                product,
                ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, ThirdPartyFailResult.Code.ARCH_UNINSTALL, ""),
                Exception("Verifies that Google Play services is installed and enabled on this device"))
            return
        }

        // 发起google登录请求
        mGoogleSignInClient?.let {
            // If no intent comes back, nothing is started and the listener is never called.
            Auth.GoogleSignInApi.getSignInIntent(it)?.let { intent ->
                activity.startActivityForResult(intent, DEFAULT_CALLBACK_REQUEST_CODE_OFFSET)
            }
        }
    }

    /**
     * INIT GOOGLE
     * @param requestKey clientid
     */
    private fun initGoogle(requestKey: String): GoogleSignInOptions {
        // The same key is requested as both server auth code and id token audience.
        mClientKey = if ("" == requestKey) GoogleConfig.clientId else requestKey
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(mClientKey)
            .requestEmail()
            .requestIdToken(mClientKey)
            .requestId()
            .build()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Returns true for this request code even when parsing fails, so the caller treats the
        // result as consumed; any other code returns false so the caller can route it elsewhere.
        if (requestCode == DEFAULT_CALLBACK_REQUEST_CODE_OFFSET) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result != null) {
                handleSignInResult(result)
            } else {
                // A null parsed result becomes SDK_PARSE_ERROR, and the raw intent goes into the
                // exception text.
                mListener?.onTPLFailed(
                    product,
                    ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, ThirdPartyFailResult.Code.SDK_PARSE_ERROR, "google sign in result is empty."),
                    Exception("handleActivityResult's data is empty." + data)
                )
            }
            return true
        }
        return false
    }

    /**
     * 处理登录结果
     */
    private fun handleSignInResult(result: GoogleSignInResult) {
        try {
            if (result.isSuccess) {
                // Signed in successfully.
                val acct = result.signInAccount
                if (acct != null) {
                    KLog.i(TAG, "signInResult:success account=$acct name: ${acct.displayName}, email: ${acct.email}, uid: ${acct.id} account:$acct")

                    // Null id, name and photo are replaced by "" and Uri.EMPTY, so the user info
                    // never holds null for them.
                    val userInfo = ThirdPartyUserInfo("", acct.id ?: "", acct.displayName ?: "", -1, acct.photoUrl ?: Uri.EMPTY, "")
                    // The server auth code travels in code and is empty when Google returned none.
                    userInfo.code = acct.serverAuthCode ?: ""
                    mListener?.onTPLSuccess(product, userInfo)
                } else {
                    KLog.i(
                        TAG,
                        "signInResult:fail code= name: null, email: null, uid: null account:$acct"
                    )
                    // A success without an account reports ARCH_ERROR, the same code as the
                    // ApiException path.
                    mListener?.onTPLFailed(
                        product,
                        ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, ThirdPartyFailResult.Code.ARCH_ERROR, "user id token is empty"),
                        Exception("user id token is empty.")
                    )
                }
            } else {
                val status = result.status
                // Statuses are checked in order: explicit SIGN_IN_CANCELLED, then interrupted,
                // then canceled, then any other failure.
                if (status.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    KLog.i(TAG, "user cancel login.")
                    mListener?.onCancel(product)
                } else {
                    //失败
                    KLog.i(TAG, "login google fail $status, client: $mClientKey")
                    if (status.isInterrupted) {
                        mListener?.onTPLFailed(
                            product,
                            ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, ThirdPartyFailResult.Code.SDK_INTERRUPTED_ERROR, "status is interrupted."),
                            Exception("status: Interrupted.")
                        )
                    } else {
                        if (status.isCanceled) {
                            mListener?.onCancel(product)
                        } else {
                            KLog.i(TAG, "login google fail. status: $status")
                            // The reported code is SDK_ERROR offset by the Google status code, so
                            // statusCode 10 gives SDK_ERROR + 10.
                            mListener?.onTPLFailed(
                                product,
                                ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, ThirdPartyFailResult.Code.SDK_ERROR + status.statusCode, "sign is error"),
                                Exception("sign is error? $status")
                            )
                        }
                    }
                }
            }
        } catch (error: ApiException) {
            KLog.i(TAG, "signInResult:failed code= $error")
            // Reported with the same ARCH_ERROR code as a success without an account, so the
            // message text tells them apart.
            mListener?.onTPLFailed(
                product,
                ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, ThirdPartyFailResult.Code.ARCH_ERROR, "exception"),
                error
            )
        }
    }

    /**
     * google是否安装
     */
    override fun isInstall(): Boolean {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeInfo.getSAppContext())
        // True only for ConnectionResult.SUCCESS; doLogin relies on this to decide whether to
        // start sign-in.
        return (code == ConnectionResult.SUCCESS)
    }

    /**
     * 登出
     */
    override fun logout() {
        KLog.i(TAG, "logout, $mGoogleSignInClient")
        mGoogleSignInClient?.let { googleClient ->
            try {
                // signOut runs only inside onConnected, so logout returns before the sign-out has
                // happened.
                googleClient.connect()
                // 连接成功后再退出登录
                googleClient.registerConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        Auth.GoogleSignInApi.signOut(googleClient)
                        // Each logout registers its own callback, so it is removed once it has run.
                        googleClient.unregisterConnectionCallbacks(this)
                        KLog.i(TAG, "google logout success.")
                    }
                    override fun onConnectionSuspended(reason: Int) {
                        // Suspension is only logged; the callback stays registered until a later
                        // onConnected runs.
                        KLog.i(TAG, "google logout onConnectionSuspended.$reason")
                    }
                })
            } catch (ex: Exception) {
                // Errors from connect or registration are logged and swallowed; logout reports
                // nothing to any listener.
                KLog.e(TAG, "google logout fail. $ex")
            }
        }
    }

    override fun recycle() {
        // Only the listener is cleared; the options and API client stay for the next doLogin.
        mListener = null
    }
}
