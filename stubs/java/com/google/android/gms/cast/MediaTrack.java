// Stand-in for com.google.android.gms.cast.MediaTrack, the play-services-cast record (not served):
// the constructor the app's ParcelCreator calls (kind 16) and the CREATOR it reads track lists with.
package com.google.android.gms.cast;

import android.os.Parcelable;

import org.json.JSONObject;

import java.util.List;

import app.cast.data.ParcelCreator;

/**
 * One text, audio or video track of a cast media item.
 */
public class MediaTrack {
    public static final Parcelable.Creator<MediaTrack> CREATOR = new ParcelCreator(16);
    /**
     * Public fields stand in for play-services' getters such as getLanguage; the real TYPE_ and
     * SUBTYPE_ constants are not defined here.
     */
    public final long id;
    public final int type;
    public final String contentId;
    public final String contentType;
    public final String name;
    public final String language;
    public final int subtype;
    public final List<String> roles;
    public final JSONObject customData;

    public MediaTrack(long id, int type, String contentId, String contentType, String name, String language,
                      int subtype, List<String> roles, JSONObject customData) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customData = customData;
    }
}
