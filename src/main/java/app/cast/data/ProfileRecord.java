/*
 * Holds cast application metadata and writes it back as a field-numbered parcel object.
 * writeToParcel opens an object header, writes each value under its field id and closes the header
 * with the start position it got. Strings, the list and the Uri go through ParcelWriter, while the
 * two boxed flags go through the private writeBoolean so that null ones are left out.
 */
package app.cast.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.AbstractSafeParcelable;
import app.writer.ParcelWriter;

/**
 * Cast application metadata record (application id, name, namespaces, sender app, launch URL ...),
 * read by ParcelCreator kind 17 and written back by Volume. Field 4 (images) is not kept.
 */
public final class ProfileRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProfileRecord> CREATOR = new ParcelCreator(17);
    public final String applicationId;
    public final String name;
    public final List<String> namespaces;
    public final String senderAppIdentifier;
    public final Uri senderAppLaunchUrl;
    public final String iconUrl;
    public final String applicationType;
    public final Boolean isSessionTransferSupported;
    public final Boolean isDeviceCapabilityTransferSupported;

    public ProfileRecord(String applicationId, String name, List<String> namespaces, String senderAppIdentifier,
                         Uri senderAppLaunchUrl, String iconUrl, String applicationType,
                         Boolean isSessionTransferSupported, Boolean isDeviceCapabilityTransferSupported) {
        this.applicationId = applicationId;
        this.name = name;
        this.namespaces = namespaces;
        this.senderAppIdentifier = senderAppIdentifier;
        this.senderAppLaunchUrl = senderAppLaunchUrl;
        this.iconUrl = iconUrl;
        this.applicationType = applicationType;
        this.isSessionTransferSupported = isSessionTransferSupported;
        this.isDeviceCapabilityTransferSupported = isDeviceCapabilityTransferSupported;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The start position returned here closes the object in finishObjectHeader after the last
        // field.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Field ids start at 2 and skip 4, so a reader matching on ids sees no field 1 or 4 from
        // this writer.
        ParcelWriter.writeString(dest, 2, applicationId);
        ParcelWriter.writeString(dest, 3, name);
        ParcelWriter.writeStringList(dest, 5, namespaces);
        ParcelWriter.writeString(dest, 6, senderAppIdentifier);
        // The Uri is written as a nested Parcelable with the caller's flags.
        ParcelWriter.writeParcelable(dest, 7, senderAppLaunchUrl, flags);
        ParcelWriter.writeString(dest, 8, iconUrl);
        ParcelWriter.writeString(dest, 9, applicationType);
        // A null flag leaves the field out instead of writing false.
        writeBoolean(dest, 10, isSessionTransferSupported);
        writeBoolean(dest, 11, isDeviceCapabilityTransferSupported);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Writes a header of size 4 and then 1 or 0. For a null value nothing at all is written, so
     * the field is absent.
     */
    private static void writeBoolean(Parcel dest, int id, Boolean value) {
        if (value != null) {
            ParcelWriter.writeHeader(dest, id, 4);
            dest.writeInt(value ? 1 : 0);
        }
    }
}
