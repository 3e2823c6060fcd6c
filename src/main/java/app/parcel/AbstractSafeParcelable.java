/*
 * Returns 0 from describeContents for every subclass, so no file descriptors are declared;
 * writeToParcel is left for each subclass to implement.
 */
package app.parcel;

import android.os.Parcelable;

/**
 * Base of the safe-parcel records: a Parcelable without special contents; each subclass writes
 * its own fields.
 */
public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
