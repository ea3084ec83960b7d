// Stand-in for Facebook's Android SDK (a sign-in service, not rebuilt here): starts the sign-in screen and
// turns its answer into the callback's outcome.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String RESULT_KEY = "com.facebook.LoginFragment:Result";
    private static final String LOGIN_ACTIVITY = "com.facebook.FacebookActivity";
    private static final int LOGIN_REQUEST_CODE = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent().setClassName(activity, LOGIN_ACTIVITY)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        ((CallbackManagerImpl) callbackManager).unregisterCallback(LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        Object extra = data == null ? null : data.getParcelableExtra(RESULT_KEY);
        LoginClient.Result result = extra instanceof LoginClient.Result ? (LoginClient.Result) extra : null;
        if (resultCode == Activity.RESULT_OK && result != null) {
            if (result.code == LoginClient.Result.Code.SUCCESS && result.token != null) {
                // Success sets the token but never loads a profile here; the Facebook SDK also
                // fetches the profile for the new token, so tests set Profile by hand.
                AccessToken.setCurrentAccessToken(result.token);
                callback.onSuccess(new LoginResult(result.token));
                return true;
            } else if (result.code == LoginClient.Result.Code.CANCEL) {
                callback.onCancel();
                return true;
            } else if (result.code == LoginClient.Result.Code.ERROR) {
                callback.onError(new FacebookException(result.errorMessage));
                return true;
            }
        } else if (resultCode == Activity.RESULT_CANCELED && (data == null || result != null)) {
            callback.onCancel();
            return true;
        }
        callback.onError(new FacebookException("Unexpected login result, result code " + resultCode));
        return true;
    }
}
