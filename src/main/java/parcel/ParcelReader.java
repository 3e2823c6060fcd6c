/*
 * Reads JSON into trees or model classes through one shared Jackson mapper, and reads safe-parcel
 * records field by field as ParcelWriter writes them. A record read starts with readHeader, which
 * returns the end offset. The caller then reads each field header with parcel.readInt, picks a
 * typed reader or skipUnknownField by id, and finishes with ensureEnd against that offset. Every
 * field reader resolves the size from the header first, so the cursor must sit just after the
 * header int when it is called.
 */
package parcel;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import java.util.Collections;
import java.util.List;

import json.JsonAlternateName;
import json.JsonName;
import parcelerror.ParcelException;
import parceltree.ParcelElement;

/**
 * Two roles under one name: the JSON reader of the Xtream layer (initialize, reader, parse,
 * fromJson), and the static reader of safe-parcel records (readHeader, readString, ...).
 */
public final class ParcelReader {
    /**
     * The JSON reader, set by initialize().
     */
    public static ParcelReader reader;

    /**
     * fromJson binds through the naming rules set in initialize; parse only builds a tree, where
     * those rules play no part.
     */
    public final ObjectMapper mapper;

    public ParcelReader(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Sets reader to a Jackson mapper that skips unknown keys and binds only the fields named by
     * JsonName (or JsonAlternateName).
     */
    public static void initialize() {
        // With every accessor hidden, a field with neither JsonName nor a Jackson naming
        // annotation is never filled, even when its Java name matches a JSON key.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mapper.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
            @Override
            public PropertyName findNameForDeserialization(Annotated a) {
                JsonName name = a.getAnnotation(JsonName.class);
                // Falling back to super keeps Jackson's own naming annotations working on fields
                // without JsonName.
                return name != null ? PropertyName.construct(name.value()) : super.findNameForDeserialization(a);
            }

            @Override
            public List<PropertyName> findPropertyAliases(Annotated a) {
                JsonAlternateName alias = a.getAnnotation(JsonAlternateName.class);
                // A field gets at most one alias, and a key under either name fills the same
                // field.
                return alias != null ? Collections.singletonList(PropertyName.construct(alias.value())) : super.findPropertyAliases(a);
            }
        });
        // Until this runs, reader stays null.
        reader = new ParcelReader(mapper);
    }

    public ParcelElement parse(String json) throws ParcelException {
        try {
            // Syntax errors become ParcelException, so callers handle one checked type.
            return ParcelElement.of(mapper.readTree(json));
        } catch (JsonProcessingException e) {
            throw new ParcelException(e);
        }
    }

    public <T> T fromJson(Class<T> type, String json) throws ParcelException {
        try {
            // Binding errors such as a wrong value type are JsonProcessingException subclasses
            // too, and are wrapped the same way.
            return mapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new ParcelException(e);
        }
    }

    /**
     * Reads a record header (id 20293 and size) and returns the position where the record ends.
     */
    public static int readHeader(android.os.Parcel parcel) {
        int header = parcel.readInt();
        // Example: a header from beginObjectHeader has all high bits set, so the size is the next
        // int and start is the offset after it.
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // The char cast keeps only the low 16 bits, the id, so the size bits never affect this
        // check.
        if ((char) header != 20293) {
            throw new android.os.BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative size, or one big enough to wrap the sum; end past
        // dataSize catches a record longer than the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new android.os.BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * A field's size: the high 16 bits of its header, or the next int when those are all set.
     */
    public static int readSize(android.os.Parcel parcel, int header) {
        // Example: 0x00080003 gives 8 with no further read, while 0xFFFF0003 reads the size from
        // the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void skipUnknownField(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // The body is passed over unread, so a field with an id the caller does not handle leaves
        // the cursor on the next header.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkFixedSize(android.os.Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        // Example: a header saying 8 that reaches readInt throws, instead of reading 4 bytes and
        // losing alignment.
        if (size != expected) {
            throw new android.os.BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    /**
     * Checks the size of an optional int field that is present.
     */
    public static void checkSize(android.os.Parcel parcel, int size) {
        if (size != 4) {
            throw new android.os.BadParcelableException("Expected size 4 got " + size);
        }
    }

    public static int readInt(android.os.Parcel parcel, int header) {
        checkFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(android.os.Parcel parcel, int header) {
        checkFixedSize(parcel, header, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static Boolean readBooleanObject(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Size 0 means the value was absent and gives null; any other size must be exactly 4.
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size);
        return parcel.readInt() != 0;
    }

    public static long readLong(android.os.Parcel parcel, int header) {
        checkFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static double readDouble(android.os.Parcel parcel, int header) {
        checkFixedSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static String readString(android.os.Parcel parcel, int header) {
        return readField(parcel, header, android.os.Parcel::readString);
    }

    public static <T> T readParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static <T> java.util.ArrayList<T> readTypedList(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArrayList(creator));
    }

    public static <T> T[] readTypedArray(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArray(creator));
    }

    public static java.util.ArrayList<String> readStringList(android.os.Parcel parcel, int header) {
        return readField(parcel, header, android.os.Parcel::createStringArrayList);
    }

    public static long[] readLongArray(android.os.Parcel parcel, int header) {
        return readField(parcel, header, android.os.Parcel::createLongArray);
    }

    public static int[] readIntArray(android.os.Parcel parcel, int header) {
        return readField(parcel, header, android.os.Parcel::createIntArray);
    }

    public static android.os.Bundle readBundle(android.os.Parcel parcel, int header) {
        return readField(parcel, header, android.os.Parcel::readBundle);
    }

    public static android.os.IBinder readBinder(android.os.Parcel parcel, int header) {
        return readField(parcel, header, android.os.Parcel::readStrongBinder);
    }

    /**
     * Throws unless the fields read have ended exactly where the record header said.
     */
    public static void ensureEnd(android.os.Parcel parcel, int end) {
        // Example: with end 40 and the last field stopping at 36, this throws; fields the caller
        // does not handle must go through skipUnknownField to reach end.
        if (parcel.dataPosition() != end) {
            throw new android.os.BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /**
     * Reads a variable-size field (size 0 = null) and leaves the cursor at the field's end.
     */
    private static <T> T readField(android.os.Parcel parcel, int header, java.util.function.Function<android.os.Parcel, T> read) {
        int size = readSize(parcel, header);
        // start is taken after the size, so it is the first byte of the body in both header forms.
        int start = parcel.dataPosition();
        // Size 0 returns before any read, leaving the cursor at start.
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        // Jumping to start + size, rather than trusting the read's own position, keeps the next
        // header aligned; e.g. a 20-byte body always ends at start + 20.
        parcel.setDataPosition(start + size);
        return value;
    }
}
