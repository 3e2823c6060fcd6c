/*
 * Carries one boolean across a Parcel in the safe-parcel layout as an int field, so true is
 * written as 1 and false as 0, and decoding is left to the shared ParcelCreator.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.data.ParcelCreator;
import app.parcel.AbstractSafeParcelable;
import app.writer.ParcelWriter;

public final class FlagParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FlagParcel> CREATOR = new ParcelCreator(23);
    public final boolean flag;

    public FlagParcel(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the safe-parcel object header marker
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
