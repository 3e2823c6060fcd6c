/*
 * Three floats written back as a field-numbered parcel object. VectorPair nests two of them, each
 * written by this writeToParcel.
 */
package app.cast.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.writer.ParcelWriter;

/**
 * Three floats (fields 2 to 4), read by ParcelCreator kind 2 and written back in the same layout.
 */
public final class Vector3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Vector3> CREATOR = new ParcelCreator(2);
    public final float x;
    public final float y;
    public final float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned start position closes the object in finishObjectHeader after all three
        // fields.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each header carries size 4, the width of the float written right after it. The ids run
        // 2, 3 and 4 for x, y and z.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeFloat(x);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeFloat(y);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeFloat(z);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
