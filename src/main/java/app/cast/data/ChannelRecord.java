/*
 * Pairs a media load request with a JSON object of custom data. Both are stored as given, and the
 * class defines no parcel methods.
 */
package app.cast.data;

import org.json.JSONObject;

/**
 * Cast session state record (load request, custom data), read by ParcelCreator kind 18.
 */
public final class ChannelRecord {
    public final ItemRecord loadRequestData;
    public final JSONObject customData;

    public ChannelRecord(ItemRecord loadRequestData, JSONObject customData) {
        this.loadRequestData = loadRequestData;
        this.customData = customData;
    }
}
