/*
 * Two immutable strings stored unchanged. TextRecord holds one as its vastAdsRequest, and parcel
 * reading is handed to ParcelCreator.
 */
package app.cast.data;

import android.os.Parcelable;

/**
 * Cast VAST ads request record (ad tag URL, ads response), read by ParcelCreator kind 20.
 */
public final class ReferenceInfo {
    public static final Parcelable.Creator<ReferenceInfo> CREATOR = new ParcelCreator(20);
    public final String adTagUrl;
    public final String adsResponse;

    public ReferenceInfo(String adTagUrl, String adsResponse) {
        this.adTagUrl = adTagUrl;
        this.adsResponse = adsResponse;
    }
}
