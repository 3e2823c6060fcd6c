/*
 * Groups an image list, a Bundle of metadata values and an int type. StreamInfo.load builds one
 * with a title entry and at most one image.
 */
package app.cast.data;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

/**
 * Cast media metadata record (images, values bundle, metadata type), read by ParcelCreator kind 11.
 */
public final class ListRecord {
    public static final Parcelable.Creator<ListRecord> CREATOR = new ParcelCreator(11);

    public final List images;
    public final Bundle values;
    public final int metadataType;

    public ListRecord(List images, Bundle values, int metadataType) {
        this.images = images;
        this.values = values;
        this.metadataType = metadataType;
    }
}
