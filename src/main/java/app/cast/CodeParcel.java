package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.data.ParcelCreator;
import app.parcel.AbstractSafeParcelable;
import app.util.CommonUtils;

public final class CodeParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CodeParcel> CREATOR = new ParcelCreator(24);
    public final int code;

    public CodeParcel(int i) {
        this.code = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the safe-parcel object header marker
        int header = CommonUtils.beginHeader(parcel, 20293);
        // Field 2 with a 4-byte payload holding the code unchanged, negative values included.
        CommonUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        CommonUtils.finishHeader(parcel, header);
    }
}
