// Stand-in for Facebook's Android SDK (a sign-in service, not rebuilt here): the answer of the sign-in screen.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;

import java.util.Date;

public final class LoginClient {

    public static final class Result implements Parcelable {
        public enum Code {
            SUCCESS("success"), CANCEL("cancel"), ERROR("error");

            private final String loggingValue;

            Code(String loggingValue) {
                this.loggingValue = loggingValue;
            }

            String getLoggingValue() {
                return loggingValue;
            }
        }

        final Code code;
        final AccessToken token;
        final String errorMessage;
        final String errorCode;

        public Result(Code code, AccessToken token, String errorMessage, String errorCode) {
            this.code = code;
            this.token = token;
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the code, the token's string and expiry, and the error fields cross the parcel
            // here; the Facebook SDK parcels the whole token and the request too.
            dest.writeString(code.name());
            dest.writeString(token == null ? null : token.getToken());
            dest.writeLong(token == null ? 0 : token.getExpires().getTime());
            dest.writeString(errorMessage);
            dest.writeString(errorCode);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Code code = Code.valueOf(source.readString());
                String token = source.readString();
                long expires = source.readLong();
                return new Result(code, token == null ? null : new AccessToken(token, new Date(expires)),
                        source.readString(), source.readString());
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
