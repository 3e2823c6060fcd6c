package parcel;

/**
 * Two roles under one name: the JSON reader of the Xtream layer (initialize, reader, parse,
 * fromJson), and the static reader of safe-parcel records (readHeader, readString, ...).
 */
public final class ParcelReader {
    // JSON-BEGIN (JSON part: initialize(), static reader, parse, fromJson)
    // JSON-END

    // SAFEPARCEL-BEGIN (safe-parcel static readers)
    // SAFEPARCEL-END
}
