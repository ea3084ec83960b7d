// Stand-in for Facebook's Android SDK (a sign-in service, not rebuilt here): a failed sign-in.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
