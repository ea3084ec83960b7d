// Stand-in for Facebook's Android SDK (a sign-in service, not rebuilt here): a successful sign-in.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Unlike Facebook's SDK, this stub has no getAccessToken, so the token it holds cannot be read
 * back.
 */
public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
