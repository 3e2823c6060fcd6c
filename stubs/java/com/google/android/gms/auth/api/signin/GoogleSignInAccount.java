// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (a sign-in service
// record; play-services is not used, see Status): only the CREATOR the app's TypedParcelCreator
// reads the sign-in hint with (type 10); the safe-parcel reader moves past the record's bytes itself.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in Google account.
 */
public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            // Reads nothing from the parcel, unlike play-services, whose creator reads the
            // account's fields.
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
