// Stand-in for com.google.android.gms.common.api.Scope (play-services-basement: its
// (int, String) constructor is package-private there, so the library is not used): the constructor and CREATOR the app's
// TypedParcelCreator calls (type 5) and the record's writer.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.volume.TypedParcelCreator;
import app.writer.ParcelWriter;

/**
 * An OAuth scope a client asks for.
 */
public final class Scope extends AbstractSafeParcelable {
    /**
     * Only the (int, String) constructor and writer exist here; the library's Scope can also be
     * built from a scope URI alone.
     */
    public static final Parcelable.Creator<Scope> CREATOR = new TypedParcelCreator(5);
    private final int versionCode;
    private final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(versionCode);
        ParcelWriter.writeString(dest, 2, scopeUri);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
