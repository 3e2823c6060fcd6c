package app.cast.data;

import android.os.Parcelable;

/**
 * Cast ad-break clip record (id, title, duration, content URL, MIME type, click-through URL, ...),
 * read by ParcelCreator kind 0.
 */
public final class TextRecord {
    public static final Parcelable.Creator<TextRecord> CREATOR = new ParcelCreator(0);

    public TextRecord(String id, String title, long durationMs, String contentUrl, String mimeType,
                      String clickThroughUrl, String customData, String contentId, String posterUrl,
                      long whenSkippableMs, String hlsSegmentFormat, ReferenceInfo vastAdsRequest) {
    }
}
