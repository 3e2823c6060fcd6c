/*
 * Immutable record of one media load request: the media, optional queue data, playback start
 * settings, track selection, custom JSON data, two credential pairs and a request id. The
 * constructor stores every argument unchanged, and reading from a parcel is handed to
 * ParcelCreator.
 */
package app.cast.data;

import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

/**
 * Cast media load request record (media, queue, autoplay, position, rate, tracks, custom data,
 * credentials ...), read by ParcelCreator kind 10.
 */
public final class ItemRecord {
    public static final Parcelable.Creator<ItemRecord> CREATOR = new ParcelCreator(10);
    public final MediaInfo mediaInfo;
    public final DetailRecord queueData;
    /**
     * Boxed, so null is kept as a third value distinct from true and false.
     */
    public final Boolean autoplay;
    public final long currentTime;
    public final double playbackRate;
    /**
     * The array is stored by reference, not copied, so later changes by the caller show through.
     */
    public final long[] activeTrackIds;
    public final JSONObject customData;
    public final String credentials;
    public final String credentialsType;
    public final String atvCredentials;
    public final String atvCredentialsType;
    public final long requestId;

    /**
     * Twelve arguments stored in declaration order. The four credential strings are adjacent, so a
     * swap among them compiles unnoticed.
     */
    public ItemRecord(MediaInfo mediaInfo, DetailRecord queueData, Boolean autoplay, long currentTime,
                      double playbackRate, long[] activeTrackIds, JSONObject customData, String credentials,
                      String credentialsType, String atvCredentials, String atvCredentialsType, long requestId) {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.credentials = credentials;
        this.credentialsType = credentialsType;
        this.atvCredentials = atvCredentials;
        this.atvCredentialsType = atvCredentialsType;
        this.requestId = requestId;
    }
}
