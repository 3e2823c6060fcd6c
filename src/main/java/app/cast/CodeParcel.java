/*
 * Carries one int code across a Parcel in the safe-parcel layout: writeToParcel opens an object
 * header, writes a single int field and closes the header, and reading it back is left to the
 * shared ParcelCreator.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.data.ParcelCreator;
import app.parcel.AbstractSafeParcelable;
import app.writer.ParcelWriter;

public final class CodeParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CodeParcel> CREATOR = new ParcelCreator(24);
    public final int code;

    public CodeParcel(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the safe-parcel object header marker
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
