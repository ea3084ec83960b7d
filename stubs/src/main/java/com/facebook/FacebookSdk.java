// Stand-in for Facebook's Android SDK (a sign-in service, not rebuilt here): keeps the app's context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
