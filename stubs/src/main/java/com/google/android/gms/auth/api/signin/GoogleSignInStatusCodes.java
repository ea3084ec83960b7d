// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt here): sign-in status codes.
package com.google.android.gms.auth.api.signin;

/**
 * Unlike Play services, this class does not extend CommonStatusCodes.
 */
public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;
}
