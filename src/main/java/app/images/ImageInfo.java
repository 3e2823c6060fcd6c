/*
 * Immutable image record. The constructor stores version, URL and size exactly as given, so width
 * and height are not checked and may be zero or negative.
 */
package app.images;

import android.net.Uri;
import android.os.Parcelable;

import app.volume.TypedParcelCreator;

/**
 * A web image record (version, URL, width, height), read by TypedParcelCreator type 7 and as the
 * image lists of the cast records.
 */
public final class ImageInfo {
    public static final Parcelable.Creator<ImageInfo> CREATOR = new TypedParcelCreator(7);

    public final int versionCode;
    public final Uri url;
    public final int width;
    public final int height;

    public ImageInfo(int versionCode, Uri url, int width, int height) {
        this.versionCode = versionCode;
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
