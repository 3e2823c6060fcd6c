package app.cast.data;

import android.os.Parcelable;

/**
 * Cast ad-break record (position, id, duration, watched, clip ids, embedded, expanded), read by
 * ParcelCreator kind 4.
 */
public final class TagList {
    public static final Parcelable.Creator<TagList> CREATOR = new ParcelCreator(4);

    public TagList(long playbackPositionMs, String id, long durationMs, boolean watched, String[] breakClipIds,
                   boolean embedded, boolean expanded) {
    }
}
