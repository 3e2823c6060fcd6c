/*
 * Three immutable ints for width, height and HDR type, stored unchanged with no range check.
 * SessionRecord holds one as videoInfo.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast video info record (width, height, HDR type), read by ParcelCreator kind 21.
 */
public final class VersionRecord {
    public static final Parcelable.Creator<VersionRecord> CREATOR = new ParcelCreator(21);
    public final int width;
    public final int height;
    public final int hdrType;

    public VersionRecord(int width, int height, int hdrType) {
        this.width = width;
        this.height = height;
        this.hdrType = hdrType;
    }
}
