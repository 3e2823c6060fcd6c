// Stand-in for com.google.android.gms.cast.MediaInfo, the play-services-cast record (not served):
// the constructor the app's ParcelCreator calls (kind 7), the CREATOR it reads nested records with,
// and the fields a run reads back from what StreamInfo loaded.
package com.google.android.gms.cast;

import android.os.Parcelable;

import java.util.List;

import app.cast.data.LevelRecord;
import app.cast.data.ListRecord;
import app.cast.data.ParcelCreator;
import app.cast.data.ReferenceInfo;
import app.cast.data.TagList;
import app.cast.data.TextRecord;

/**
 * The media to cast: content id (URL), stream type and MIME type, plus the record's other fields.
 */
public class MediaInfo {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new ParcelCreator(7);
    public final String contentId;
    public final int streamType;
    public final String contentType;
    public final ListRecord metadata;

    public MediaInfo(String contentId, int streamType, String contentType, ListRecord metadata, long duration,
                     List<MediaTrack> tracks, LevelRecord textTrackStyle, String customData, List<TagList> breaks,
                     List<TextRecord> breakClips, String entity, ReferenceInfo vastRequest, long startAbsoluteTime,
                     String atvEntity, String contentUrl, String hlsSegmentFormat, String hlsVideoSegmentFormat) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
    }
}
