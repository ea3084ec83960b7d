/*
 * Carries the sign-in screen's token and error fields as given, plus the Code matched from the
 * logging string; its three values mirror those of LoginClient.Result.Code.
 */
package tv.athena.thirdparty.impl.facebook

import com.facebook.AccessToken

/**
 * Facebook 登录页返回的结果, 由 AthenaFacebookResultWrapper 从 LoginClient.Result 转换而来
 */
class FacebookResult(loggingValue: String?, val token: AccessToken?, val errorMessage: String?, val errorCode: String?) {

    enum class Code(val loggingValue: String) {
        SUCCESS("success"), CANCEL("cancel"), ERROR("error")
    }

    // The code whose logging value the result carries; null for a value that is none of them.
    val code: Code? = Code.values().firstOrNull { it.loggingValue == loggingValue }
}
