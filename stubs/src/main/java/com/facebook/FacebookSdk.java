// Stand-in for Facebook's Android SDK (a sign-in service, not rebuilt here): nothing in the stand-in needs the
// app's context, so initializing does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * The Facebook SDK reads the app's settings from this context; this stub ignores it.
     */
    public static void sdkInitialize(Context context) {
    }
}
