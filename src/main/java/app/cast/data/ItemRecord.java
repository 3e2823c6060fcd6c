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

    public ItemRecord(MediaInfo mediaInfo, DetailRecord queueData, Boolean autoplay, long currentTime,
                      double playbackRate, long[] activeTrackIds, JSONObject customData, String credentials,
                      String credentialsType, String atvCredentials, String atvCredentialsType, long requestId) {
    }
}
