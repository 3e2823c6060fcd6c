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

    public final Uri url;

    public ImageInfo(int versionCode, Uri url, int width, int height) {
        this.url = url;
    }
}
