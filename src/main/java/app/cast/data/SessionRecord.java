package app.cast.data;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

/**
 * Cast media status record (media, session id, player state, position, queue, ad-break status,
 * video info, live range, queue data ...), read by ParcelCreator kind 15.
 */
public final class SessionRecord {

    public SessionRecord(MediaInfo mediaInfo, long mediaSessionId, int currentItemId, double playbackRate,
                         int playerState, int idleReason, long streamPosition, long supportedMediaCommands,
                         double volume, boolean muted, long[] activeTrackIds, int loadingItemId, int preloadedItemId,
                         String customData, int repeatMode, List queueItems, boolean playingAd,
                         CounterRecord adBreakStatus, VersionRecord videoInfo, RangeRecord liveSeekableRange,
                         DetailRecord queueData) {
    }
}
