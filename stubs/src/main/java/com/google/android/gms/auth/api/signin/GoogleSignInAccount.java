// Stand-in for Google Play services sign-in (a sign-in service, not rebuilt here): a signed-in account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Play services, this stub has a public constructor and keeps only these five values, with
 * no ID token, scopes or given and family names.
 */
public final class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final String serverAuthCode;

    public GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl, String serverAuthCode) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(email);
        dest.writeString(photoUrl == null ? null : photoUrl.toString());
        dest.writeString(serverAuthCode);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            String id = source.readString();
            String displayName = source.readString();
            String email = source.readString();
            String photoUrl = source.readString();
            return new GoogleSignInAccount(id, displayName, email, photoUrl == null ? null : Uri.parse(photoUrl),
                    source.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
