/*
 * Holds two Vector3 values and writes them as nested parcel objects under ids 2 and 3. Each one is
 * written by its own writeToParcel inside this object's header.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.writer.ParcelWriter;

/**
 * Two Vector3 records (fields 2 and 3), read by ParcelCreator kind 3 and written back by Volume.
 */
public final class VectorPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VectorPair> CREATOR = new ParcelCreator(3);
    public final Vector3 first;
    public final Vector3 second;

    public VectorPair(Vector3 first, Vector3 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each nested value gets the same flags as this write, and both must be written before the
        // header is finished.
        ParcelWriter.writeParcelable(dest, 2, first, flags);
        ParcelWriter.writeParcelable(dest, 3, second, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
