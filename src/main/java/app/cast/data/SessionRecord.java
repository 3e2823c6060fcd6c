/*
 * Immutable snapshot of media status, built from twenty-one constructor arguments that map one to
 * one onto public fields. It links the other records of this package: CounterRecord for the ad
 * break, VersionRecord for video size, RangeRecord for the live window and DetailRecord for queue
 * data. The class declares no CREATOR and no parcel methods of its own.
 */
package app.cast.data;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

/**
 * Cast media status record (media, session id, player state, position, queue, ad-break status,
 * video info, live range, queue data ...), read by ParcelCreator kind 15.
 */
public final class SessionRecord {
    public final MediaInfo mediaInfo;
    public final long mediaSessionId;
    public final int currentItemId;
    public final double playbackRate;
    public final int playerState;
    public final int idleReason;
    public final long streamPosition;
    public final long supportedMediaCommands;
    public final double volume;
    public final boolean muted;
    public final long[] activeTrackIds;
    public final int loadingItemId;
    public final int preloadedItemId;
    public final String customData;
    public final int repeatMode;
    /**
     * Raw List, so element types are not checked here.
     */
    public final List queueItems;
    public final boolean playingAd;
    /**
     * This nested record and the three after it are accepted unchecked, so any of them may be
     * null.
     */
    public final CounterRecord adBreakStatus;
    public final VersionRecord videoInfo;
    public final RangeRecord liveSeekableRange;
    public final DetailRecord queueData;

    /**
     * All arguments are stored in declaration order without checks. Several neighbours share a
     * type, such as the int ids and states or the doubles, so a swapped argument compiles and goes
     * unnoticed.
     */
    public SessionRecord(MediaInfo mediaInfo, long mediaSessionId, int currentItemId, double playbackRate,
                         int playerState, int idleReason, long streamPosition, long supportedMediaCommands,
                         double volume, boolean muted, long[] activeTrackIds, int loadingItemId, int preloadedItemId,
                         String customData, int repeatMode, List queueItems, boolean playingAd,
                         CounterRecord adBreakStatus, VersionRecord videoInfo, RangeRecord liveSeekableRange,
                         DetailRecord queueData) {
        this.mediaInfo = mediaInfo;
        this.mediaSessionId = mediaSessionId;
        this.currentItemId = currentItemId;
        this.playbackRate = playbackRate;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
        this.supportedMediaCommands = supportedMediaCommands;
        this.volume = volume;
        this.muted = muted;
        this.activeTrackIds = activeTrackIds;
        this.loadingItemId = loadingItemId;
        this.preloadedItemId = preloadedItemId;
        this.customData = customData;
        this.repeatMode = repeatMode;
        this.queueItems = queueItems;
        this.playingAd = playingAd;
        this.adBreakStatus = adBreakStatus;
        this.videoInfo = videoInfo;
        this.liveSeekableRange = liveSeekableRange;
        this.queueData = queueData;
    }
}
