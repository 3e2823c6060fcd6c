/*
 * Immutable ad-break clip: ids, title, URLs, MIME type, custom data and two long millisecond
 * times, plus an optional nested ReferenceInfo. The constructor stores all twelve values
 * unchanged, and ParcelCreator reads it from a parcel.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast ad-break clip record (id, title, duration, content URL, MIME type, click-through URL, ...),
 * read by ParcelCreator kind 0.
 */
public final class TextRecord {
    public static final Parcelable.Creator<TextRecord> CREATOR = new ParcelCreator(0);
    public final String id;
    public final String title;
    public final long durationMs;
    public final String contentUrl;
    public final String mimeType;
    public final String clickThroughUrl;
    public final String customData;
    public final String contentId;
    public final String posterUrl;
    public final long whenSkippableMs;
    public final String hlsSegmentFormat;
    /**
     * Nested VAST request. It may be null, since the constructor does not check it.
     */
    public final ReferenceInfo vastAdsRequest;

    /**
     * Twelve arguments, mostly strings, stored unchanged in order. A swap between two string
     * arguments still compiles, so keep the order.
     */
    public TextRecord(String id, String title, long durationMs, String contentUrl, String mimeType,
                      String clickThroughUrl, String customData, String contentId, String posterUrl,
                      long whenSkippableMs, String hlsSegmentFormat, ReferenceInfo vastAdsRequest) {
        this.id = id;
        this.title = title;
        this.durationMs = durationMs;
        this.contentUrl = contentUrl;
        this.mimeType = mimeType;
        this.clickThroughUrl = clickThroughUrl;
        this.customData = customData;
        this.contentId = contentId;
        this.posterUrl = posterUrl;
        this.whenSkippableMs = whenSkippableMs;
        this.hlsSegmentFormat = hlsSegmentFormat;
        this.vastAdsRequest = vastAdsRequest;
    }
}
