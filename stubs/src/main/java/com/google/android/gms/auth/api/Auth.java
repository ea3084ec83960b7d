// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt here): the sign-in API.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {
    /**
     * In Play services this is an Api object passed to addApi, not a string.
     */
    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {
        public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
        public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
        public static final String EXTRA_STATUS_CODE = "statusCode";
        public static final String EXTRA_ACCOUNT = "account";

        private GoogleSignInAccount signedInAccount;

        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms")
                    .putExtra(EXTRA_SERVER_CLIENT_ID, client.getSignInOptions().getServerClientId());
        }

        /** The answer of the sign-in screen, or null when the Intent carries none. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) {
                return null;
            }
            Status status = new Status(data.getIntExtra(EXTRA_STATUS_CODE, Status.SUCCESS));
            GoogleSignInAccount account = status.isSuccess() ? data.getParcelableExtra(EXTRA_ACCOUNT) : null;
            if (account != null) {
                signedInAccount = account;
            }
            return new GoogleSignInResult(status, account);
        }

        /**
         * Play services signs out with the service and returns a PendingResult; this stub only
         * forgets the cached account.
         */
        public void signOut(GoogleApiClient client) {
            signedInAccount = null;
        }

        public GoogleSignInAccount getSignedInAccount() {
            return signedInAccount;
        }
    }
}
