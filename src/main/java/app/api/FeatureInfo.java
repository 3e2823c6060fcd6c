/*
 * Describes one API feature and writes it back as a field-numbered parcel object. writeToParcel
 * opens an object header, writes the three values under fixed ids and closes the header with the
 * position it got. Reading goes through the shared TypedParcelCreator.
 */
package app.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.volume.TypedParcelCreator;
import app.writer.ParcelWriter;

/**
 * An API feature (name, version, old int version), read by TypedParcelCreator type 4 and written
 * in the feature lists of a ServiceRequest.
 */
public final class FeatureInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new TypedParcelCreator(4);
    public final String name;
    public final long version;
    public final int oldVersion;

    public FeatureInfo(String name, long version, int oldVersion) {
        this.name = name;
        this.version = version;
        this.oldVersion = oldVersion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned start position is passed to finishObjectHeader at the end, so every field
        // write must sit between these two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, name);
        // Field ids run 1 name, 2 oldVersion, 3 version, which is not the constructor order. The
        // header size 4 here and 8 below match the widths of the int and long written after each.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(oldVersion);
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(version);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
