/*
 * Five immutable values set once by the constructor. Parcel reading goes through the shared
 * ParcelCreator, and the class writes nothing back.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast ad-break status record (break time, clip time, break id, clip id, skippable time), read by
 * ParcelCreator kind 9.
 */
public final class CounterRecord {
    public static final Parcelable.Creator<CounterRecord> CREATOR = new ParcelCreator(9);
    public final long currentBreakTimeMs;
    public final long currentBreakClipTimeMs;
    public final String breakId;
    public final String breakClipId;
    public final long whenSkippableMs;

    /**
     * The two ids sit between the first two times and whenSkippableMs, so keep this argument
     * order; swapping two long arguments would still compile.
     */
    public CounterRecord(long currentBreakTimeMs, long currentBreakClipTimeMs, String breakId, String breakClipId,
                         long whenSkippableMs) {
        this.currentBreakTimeMs = currentBreakTimeMs;
        this.currentBreakClipTimeMs = currentBreakClipTimeMs;
        this.breakId = breakId;
        this.breakClipId = breakClipId;
        this.whenSkippableMs = whenSkippableMs;
    }
}
