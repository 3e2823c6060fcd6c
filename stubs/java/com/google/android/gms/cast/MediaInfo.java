// Stand-in for com.google.android.gms.cast.MediaInfo, the play-services-cast record (not served):
// the constructor the app's ParcelCreator calls (kind 7), the CREATOR it reads nested records with,
// and the values it is given, kept so a run can read back what StreamInfo loaded.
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
    /**
     * Fields keep the constructor's arguments unchanged and are public; play-services' MediaInfo
     * exposes them through getters, returns custom data as a JSONObject rather than a string, and
     * types metadata and text track style as MediaMetadata and TextTrackStyle.
     */
    public final String contentId;
    public final int streamType;
    public final String contentType;
    public final ListRecord metadata;
    public final long duration;
    public final List<MediaTrack> tracks;
    public final LevelRecord textTrackStyle;
    public final String customData;
    public final List<TagList> breaks;
    public final List<TextRecord> breakClips;
    public final String entity;
    public final ReferenceInfo vastRequest;
    public final long startAbsoluteTime;
    public final String atvEntity;
    public final String contentUrl;
    public final String hlsSegmentFormat;
    public final String hlsVideoSegmentFormat;

    public MediaInfo(String contentId, int streamType, String contentType, ListRecord metadata, long duration,
                     List<MediaTrack> tracks, LevelRecord textTrackStyle, String customData, List<TagList> breaks,
                     List<TextRecord> breakClips, String entity, ReferenceInfo vastRequest, long startAbsoluteTime,
                     String atvEntity, String contentUrl, String hlsSegmentFormat, String hlsVideoSegmentFormat) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.duration = duration;
        this.tracks = tracks;
        this.textTrackStyle = textTrackStyle;
        this.customData = customData;
        this.breaks = breaks;
        this.breakClips = breakClips;
        this.entity = entity;
        this.vastRequest = vastRequest;
        this.startAbsoluteTime = startAbsoluteTime;
        this.atvEntity = atvEntity;
        this.contentUrl = contentUrl;
        this.hlsSegmentFormat = hlsSegmentFormat;
        this.hlsVideoSegmentFormat = hlsVideoSegmentFormat;
    }
}
