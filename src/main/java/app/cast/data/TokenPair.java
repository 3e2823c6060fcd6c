/*
 * Two immutable strings stored unchanged. ChoiceRecord holds one as its credentials, and parcel
 * reading is handed to ParcelCreator.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast credentials record (credentials and their type), read by ParcelCreator kind 1.
 */
public final class TokenPair {
    public static final Parcelable.Creator<TokenPair> CREATOR = new ParcelCreator(1);
    public final String credentials;
    public final String credentialsType;

    public TokenPair(String credentials, String credentialsType) {
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }
}
