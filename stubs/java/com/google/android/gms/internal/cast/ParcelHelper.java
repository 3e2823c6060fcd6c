// Stands in for the Cast SDK's internal parcel helpers (com.google.android.gms.internal.cast).
package com.google.android.gms.internal.cast;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Parcel helpers of the cast binder calls. */
public final class ParcelHelper {

    /** Fails when the call left data unread. */
    public static void enforceNoDataAvail(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
