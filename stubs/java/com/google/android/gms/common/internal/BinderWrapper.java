// Stand-in for com.google.android.gms.common.internal.BinderWrapper (play-services-basement: its
// Parcel constructor is package-private there, so the library is not used): the constructor the app's
// TypedParcelCreator calls (type 13).
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;

/**
 * A binder carried through a parcel.
 */
public final class BinderWrapper {
    /**
     * Only reads a binder; the library's BinderWrapper is Parcelable.
     */
    public final IBinder binder;

    public BinderWrapper(Parcel in) {
        this.binder = in.readStrongBinder();
    }
}
