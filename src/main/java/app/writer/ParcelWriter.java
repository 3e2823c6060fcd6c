/*
 * Writes each field as a header, a size placeholder and the body, then goes back to fill in the
 * size, so ParcelReader.readHeader and readField can read the records. A record is written as
 * beginObjectHeader with id 20293, then its fields, then finishObjectHeader with the returned
 * start. Fields written between those two calls count toward the outer size.
 */
package app.writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes safe-parcel records: a header (object id 20293 or a field id) with the size of what
 * follows, then the value. Null values are left out, so the reader keeps its default.
 */
public final class ParcelWriter {

    /**
     * Writes a header whose size finishObjectHeader fills in; returns where the body starts.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // All high bits set marks the long form, in which ParcelReader.readSize takes the size
        // from the next int; the 0 written after it is that int, to be overwritten.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Writes the header of a fixed-size field (4 or 8 bytes).
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // The id must fit in the low 16 bits. Example: id 3 and size 8 give 0x00080003, which
        // readSize decodes to 8 without reading further.
        parcel.writeInt(size << 16 | id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder. Example: a body from offset 8 to 28 writes 20 there, and
        // the cursor returns to 28 for the next field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeField(parcel, id, value, () -> value.writeToParcel(parcel, flags));
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeField(parcel, id, value, () -> parcel.writeString(value));
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        writeField(parcel, id, value, () -> parcel.writeStringList(value));
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        writeField(parcel, id, value, () -> parcel.writeStrongBinder(value));
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        writeField(parcel, id, value, () -> parcel.writeTypedArray(value, flags));
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        writeField(parcel, id, value, () -> parcel.writeBundle(value));
    }

    private static void writeField(Parcel parcel, int id, Object value, Runnable write) {
        // An empty list or array is still written, with its element count, so it reads back as
        // empty rather than null.
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            write.run();
            finishObjectHeader(parcel, start);
        }
    }
}
