/*
 * Immutable queue item holding the media, an int item id, autoplay, three double times, active
 * track ids and custom data as a string. The constructor stores all of these unchanged, and
 * ParcelCreator reads the item from a parcel.
 */
package app.cast.data;

import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

/**
 * Cast queue item record (media, item id, autoplay, start time, playback and preload durations,
 * active tracks, custom data), read by ParcelCreator kind 14.
 */
public final class MeterRecord {
    public static final Parcelable.Creator<MeterRecord> CREATOR = new ParcelCreator(14);
    public final MediaInfo mediaInfo;
    public final int itemId;
    public final boolean autoplay;
    /**
     * The three times are doubles, unlike the long millisecond times of other records in this
     * package. This class fixes no unit for them.
     */
    public final double startTime;
    public final double playbackDuration;
    public final double preloadTime;
    public final long[] activeTrackIds;
    public final String customData;

    public MeterRecord(MediaInfo mediaInfo, int itemId, boolean autoplay, double startTime, double playbackDuration,
                       double preloadTime, long[] activeTrackIds, String customData) {
        this.mediaInfo = mediaInfo;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }
}
