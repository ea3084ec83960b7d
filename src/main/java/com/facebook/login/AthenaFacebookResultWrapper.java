/*
 * Converts a Facebook login Intent into a FacebookResult by reading its LoginClient.Result extra;
 * any failure, including a null Intent or a missing extra, is logged and yields null.
 */
package com.facebook.login;

import android.content.Intent;

import tv.athena.klog.api.KLog;
import tv.athena.thirdparty.impl.facebook.FacebookResult;

public class AthenaFacebookResultWrapper {

    public static FacebookResult convert(Intent data) {
        FacebookResult facebookResult = null;
        try {
            LoginClient.Result result = (LoginClient.Result) data.getParcelableExtra("com.facebook.LoginFragment:Result");
            // The result code is passed by its logging value, along with the token and the error
            // details.
            facebookResult = new FacebookResult(result.code.getLoggingValue(), result.token, result.errorMessage, result.errorCode);
        } catch (Exception e) {
            KLog.e("AthenaFacebookResultWrapper", "convert to FacebookResult fail", e);
        }
        return facebookResult;
    }
}
