/*
 * Immutable ad break holding long millisecond times, three flags and the ids of its clips, all
 * stored unchanged. ParcelCreator reads it from a parcel.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast ad-break record (position, id, duration, watched, clip ids, embedded, expanded), read by
 * ParcelCreator kind 4.
 */
public final class TagList {
    public static final Parcelable.Creator<TagList> CREATOR = new ParcelCreator(4);
    public final long playbackPositionMs;
    public final String id;
    public final long durationMs;
    public final boolean watched;
    /**
     * The array is kept by reference, so later changes by the caller show through.
     */
    public final String[] breakClipIds;
    public final boolean embedded;
    public final boolean expanded;

    public TagList(long playbackPositionMs, String id, long durationMs, boolean watched, String[] breakClipIds,
                   boolean embedded, boolean expanded) {
        this.playbackPositionMs = playbackPositionMs;
        this.id = id;
        this.durationMs = durationMs;
        this.watched = watched;
        this.breakClipIds = breakClipIds;
        this.embedded = embedded;
        this.expanded = expanded;
    }
}
