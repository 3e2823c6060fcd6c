// Stands in for the Cast framework's RemoteMediaClient; it keeps what it was asked to load.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;

/** Plays media on the cast device; here it records the last load. */
public final class RemoteMediaClient {
    /**
     * Only records the last load: nothing plays, and autoplay and playPosition are ignored.
     */
    private MediaInfo mediaInfo;

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        this.mediaInfo = mediaInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }
}
