/*
 * Live seekable window held as two long times and two flags, all immutable and stored unchanged.
 * Nothing checks that startTime precedes endTime, and ParcelCreator reads the record from a
 * parcel.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast live seekable range record (start, end, moving window, live done), read by ParcelCreator kind 8.
 */
public final class RangeRecord {
    public static final Parcelable.Creator<RangeRecord> CREATOR = new ParcelCreator(8);
    public final long startTime;
    public final long endTime;
    public final boolean movingWindow;
    public final boolean liveDone;

    public RangeRecord(long startTime, long endTime, boolean movingWindow, boolean liveDone) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.movingWindow = movingWindow;
        this.liveDone = liveDone;
    }
}
