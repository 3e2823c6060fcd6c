// Stand-in for com.google.android.gms.cast.MediaError, the play-services-cast record (not served):
// the constructor the app's ParcelCreator calls (kind 6).
package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * An error reported by the cast receiver for a media request.
 */
public class MediaError {
    /**
     * Public fields stand in for play-services' getters such as getReason, and this class is not
     * Parcelable.
     */
    public final String type;
    public final long requestId;
    public final Integer detailedErrorCode;
    public final String reason;
    public final JSONObject customData;

    public MediaError(String type, long requestId, Integer detailedErrorCode, String reason, JSONObject customData) {
        this.type = type;
        this.requestId = requestId;
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
        this.customData = customData;
    }
}
