/*
 * Rebuilds records of many types from an Android Parcel, with the int kind fixed at construction
 * choosing which record both methods handle. createFromParcel follows one pattern per kind. It
 * takes an end bound from ParcelReader.readHeader and loops reading an int field header whose low
 * 16 bits, via a char cast, pick the field. Most recognised fields go into locals that start at a
 * default, and other ids go to skipUnknownField. It then calls ensureEnd with the same bound and
 * builds the record. newArray allocates arrays of the matching type, and any kind outside 0 to 28
 * maps to DeviceConfigRecord in both methods.
 */
package app.cast.data;

import parcel.ParcelReader;
import app.images.ImageInfo;
import app.cast.CodeParcel;
import app.cast.ConfigRecord;
import app.cast.FlagParcel;
import app.volume.StringCodec;
import app.volume.TextStyle;
import service.DeviceConfigRecord;
import service.EndpointRecord;
import service.IndexRecord;
import service.ServiceRecord;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

/**
 * Shared creator for several parcelable records; {@code kind} selects which record is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Chooses the record type for both createFromParcel and newArray. It is final and set only in
     * the constructor, so one instance keeps handling the same type for its whole life. Values 0
     * to 28 each select a specific record. Any other int, negative or above 28, reaches the
     * default branch of both switches and selects DeviceConfigRecord.
     */
    public final int kind;

    /**
     * The kind is stored with no range check, so an unexpected value is not rejected and simply
     * lands in the default branches. For example, new ParcelCreator(7) reads and allocates
     * MediaInfo, while new ParcelCreator(99) or new ParcelCreator(-1) reads and allocates
     * DeviceConfigRecord.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads one record from the parcel's current position and returns it as Object, which the
     * caller casts to the type matching kind. Each branch reads fields until dataPosition reaches
     * the bound from readHeader. So fields may arrive in any order, a repeated id overwrites the
     * earlier value, and an id that never appears leaves its local at the default set before the
     * loop. Every branch ends in a return, so no case falls through into the next.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here must match those in newArray, so that a creator builds records and
        // allocates arrays of one and the same type. Changing a number in one switch without the
        // other would pair a reader with the wrong array type.
        switch (kind) {
            case 0:
                // The value from readHeader serves as the end of this record's span. The loop
                // stops once dataPosition reaches it, and the same value is handed to ensureEnd
                // afterwards. It must be read before any field, because the field loop starts
                // right after it.
                int i = ParcelReader.readHeader(parcel);
                String str = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                String str9 = null;
                long j = 0;
                long j2 = 0;
                ReferenceInfo referenceInfo = null;
                // The loop condition is checked before each field header is read, so a record
                // whose span is empty reads no fields and builds a TextRecord of all nulls and
                // zeros.
                while (parcel.dataPosition() < i) {
                    int readInt = parcel.readInt();
                    // Casting the header int to char keeps only its low 16 bits, and those bits
                    // are the id matched below. The full int is still passed to each reader. For
                    // example, a header of 0x00080003 casts to char 3 and fills str2.
                    switch ((char) readInt) {
                        case 2:
                            str = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            str2 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 4:
                            j = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 5:
                            str3 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 6:
                            str4 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 7:
                            str5 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 8:
                            str6 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 9:
                            str7 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 10:
                            str8 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 11:
                            j2 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 12:
                            str9 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 13:
                            // The nested ReferenceInfo is read through ReferenceInfo.CREATOR and
                            // cast. If id 13 never appears, referenceInfo stays null and the
                            // record is built without one.
                            referenceInfo = (ReferenceInfo) ParcelReader.readParcelable(parcel, readInt, ReferenceInfo.CREATOR);
                            break;
                        default:
                            // Ids with no case here, such as 1 or 14, are handed to
                            // skipUnknownField. No named local is touched, so their content never
                            // reaches the built record.
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // ensureEnd gets the same bound the loop used, so the check covers exactly the
                // span readHeader reported for this record.
                ParcelReader.ensureEnd(parcel, i);
                // Arguments follow ascending field id, 2 through 13. That puts the longs from ids
                // 4 and 11 third and tenth among the strings. A new field has to be inserted at
                // the position matching its id.
                return new TextRecord(str, str2, j, str3, str4, str5, str6, str7, str8, j2, str9, referenceInfo);
            case 1:
                // Kind 1 is the one branch that also reads id 1; every other branch starts its
                // known ids at 2.
                int i2 = ParcelReader.readHeader(parcel);
                String str10 = null;
                String str11 = null;
                while (parcel.dataPosition() < i2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    // The nested ifs act as a three-way switch: id 1 fills str11, id 2 fills
                    // str10, and anything else is skipped.
                    if (c != 1) {
                        if (c != 2) {
                            ParcelReader.skipUnknownField(parcel, readInt2);
                        } else {
                            str10 = ParcelReader.readString(parcel, readInt2);
                        }
                    } else {
                        str11 = ParcelReader.readString(parcel, readInt2);
                    }
                }
                ParcelReader.ensureEnd(parcel, i2);
                // str11 from id 1 comes first and str10 from id 2 second. The locals are numbered
                // the other way round, but the call follows field id order.
                return new TokenPair(str11, str10);
            case 2:
                // Kind 2 holds three floats at ids 2, 3 and 4, each read raw with Parcel.readFloat
                // rather than through a ParcelReader helper.
                int i3 = ParcelReader.readHeader(parcel);
                float f = 0.0f;
                float f2 = 0.0f;
                float f3 = 0.0f;
                while (parcel.dataPosition() < i3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            if (c2 != 4) {
                                ParcelReader.skipUnknownField(parcel, readInt3);
                            } else {
                                // checkFixedSize is given 4, the byte width of a Java float,
                                // before the raw readFloat. Ids 2, 3 and 4 use the same pattern
                                // for f, f2 and f3.
                                ParcelReader.checkFixedSize(parcel, readInt3, 4);
                                f3 = parcel.readFloat();
                            }
                        } else {
                            ParcelReader.checkFixedSize(parcel, readInt3, 4);
                            f2 = parcel.readFloat();
                        }
                    } else {
                        ParcelReader.checkFixedSize(parcel, readInt3, 4);
                        f = parcel.readFloat();
                    }
                }
                ParcelReader.ensureEnd(parcel, i3);
                // Absent ids leave 0.0f, so a record with no fields still yields a Vector3, with
                // all three components zero.
                return new Vector3(f, f2, f3);
            case 3:
                // Kind 3 nests two vectors, each read through Vector3.CREATOR. Id 2 fills the
                // first constructor argument and id 3 the second.
                int i4 = ParcelReader.readHeader(parcel);
                Vector3 vector3 = null;
                Vector3 vector32 = null;
                while (parcel.dataPosition() < i4) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 != 2) {
                        if (c3 != 3) {
                            ParcelReader.skipUnknownField(parcel, readInt4);
                        } else {
                            vector32 = (Vector3) ParcelReader.readParcelable(parcel, readInt4, Vector3.CREATOR);
                        }
                    } else {
                        vector3 = (Vector3) ParcelReader.readParcelable(parcel, readInt4, Vector3.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, i4);
                // A missing id passes null for that vector, not a zero vector. Code using the pair
                // has to expect either slot to be null.
                return new VectorPair(vector3, vector32);
            case 4:
                // Kind 4 mixes longs, a string, booleans and a string array. Ids 2 and 4 are longs
                // stored in j4 and j3.
                int i5 = ParcelReader.readHeader(parcel);
                String str12 = null;
                String[] strArr = null;
                long j3 = 0;
                long j4 = 0;
                boolean z = false;
                boolean z2 = false;
                boolean z3 = false;
                while (parcel.dataPosition() < i5) {
                    int readInt5 = parcel.readInt();
                    switch ((char) readInt5) {
                        case 2:
                            j4 = ParcelReader.readLong(parcel, readInt5);
                            break;
                        case 3:
                            str12 = ParcelReader.readString(parcel, readInt5);
                            break;
                        case 4:
                            j3 = ParcelReader.readLong(parcel, readInt5);
                            break;
                        case 5:
                            z = ParcelReader.readBoolean(parcel, readInt5);
                            break;
                        case 6:
                            // The string array at id 6 is read inline rather than through a
                            // ParcelReader helper. readSize gives the field's byte length, and the
                            // position is recorded as the field's start before any content is
                            // consumed.
                            int readSize = ParcelReader.readSize(parcel, readInt5);
                            int dataPosition = parcel.dataPosition();
                            // A size of zero means the field carries no array, so strArr is set to
                            // null and nothing more is read for it.
                            if (readSize != 0) {
                                strArr = parcel.createStringArray();
                                // After createStringArray the position is forced to start plus
                                // size, so the next header is read at the field's end however many
                                // bytes the array read took. For example, a field starting at 200
                                // with size 48 resumes at 248.
                                parcel.setDataPosition(dataPosition + readSize);
                                break;
                            } else {
                                strArr = null;
                                break;
                            }
                        case 7:
                            z2 = ParcelReader.readBoolean(parcel, readInt5);
                            break;
                        case 8:
                            z3 = ParcelReader.readBoolean(parcel, readInt5);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt5);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i5);
                // Arguments follow field id order: j4 from id 2, str12 from id 3, j3 from id 4, z
                // from id 5, strArr from id 6, then z2 and z3 from ids 7 and 8.
                return new TagList(j4, str12, j3, z, strArr, z2, z3);
            case 5:
                // Kind 5 reads booleans at ids 2 and 4, a string at 3, and a nested TokenPair at
                // 5.
                int i6 = ParcelReader.readHeader(parcel);
                boolean z4 = false;
                String str13 = null;
                boolean z5 = false;
                TokenPair tokenPair = null;
                while (parcel.dataPosition() < i6) {
                    int readInt6 = parcel.readInt();
                    char c4 = (char) readInt6;
                    if (c4 != 2) {
                        if (c4 == 3) {
                            str13 = ParcelReader.readString(parcel, readInt6);
                        } else if (c4 == 4) {
                            z5 = ParcelReader.readBoolean(parcel, readInt6);
                        } else if (c4 != 5) {
                            ParcelReader.skipUnknownField(parcel, readInt6);
                        } else {
                            // The TokenPair is read through TokenPair.CREATOR and cast, and stays
                            // null when id 5 is absent.
                            tokenPair = (TokenPair) ParcelReader.readParcelable(parcel, readInt6, TokenPair.CREATOR);
                        }
                    } else {
                        z4 = ParcelReader.readBoolean(parcel, readInt6);
                    }
                }
                ParcelReader.ensureEnd(parcel, i6);
                // Arguments run in id order 2 to 5: z4, str13, z5, then tokenPair.
                return new ChoiceRecord(z4, str13, z5, tokenPair);
            case 6:
                // Kind 6 builds the Cast library's MediaError from a string, a long, an optional
                // Integer and two more strings.
                int i7 = ParcelReader.readHeader(parcel);
                String str14 = null;
                long j5 = 0;
                Integer num = null;
                String str15 = null;
                String str16 = null;
                while (parcel.dataPosition() < i7) {
                    int readInt7 = parcel.readInt();
                    char c5 = (char) readInt7;
                    if (c5 != 2) {
                        if (c5 != 3) {
                            if (c5 != 4) {
                                if (c5 == 5) {
                                    str15 = ParcelReader.readString(parcel, readInt7);
                                } else if (c5 != 6) {
                                    ParcelReader.skipUnknownField(parcel, readInt7);
                                } else {
                                    str16 = ParcelReader.readString(parcel, readInt7);
                                }
                            } else {
                                // Id 4 is an optional Integer. A zero size sets num to null, the
                                // same result as omitting the field. A nonzero size goes through
                                // checkSize and is then read as a plain int and boxed.
                                int readSize2 = ParcelReader.readSize(parcel, readInt7);
                                if (readSize2 != 0) {
                                    ParcelReader.checkSize(parcel, readSize2);
                                    num = Integer.valueOf(parcel.readInt());
                                } else {
                                    num = null;
                                }
                            }
                        } else {
                            j5 = ParcelReader.readLong(parcel, readInt7);
                        }
                    } else {
                        str14 = ParcelReader.readString(parcel, readInt7);
                    }
                }
                ParcelReader.ensureEnd(parcel, i7);
                // str16 from id 6 is not passed as text. It goes through StringCodec.parse, and
                // that result becomes the fifth argument. str15 from id 5 is passed unchanged. The
                // arguments follow field id order.
                return new MediaError(str14, j5, num, str15, StringCodec.parse(str16));
            case 7:
                // Kind 7 builds the Cast library's MediaInfo from seventeen fields at ids 2 to 18.
                // The locals are declared in no particular order and all start empty or zero.
                int i8 = ParcelReader.readHeader(parcel);
                String str17 = null;
                String str18 = null;
                String str19 = null;
                String str20 = null;
                ListRecord listRecord = null;
                String str21 = null;
                String str22 = null;
                String str23 = null;
                ReferenceInfo referenceInfo2 = null;
                String str24 = null;
                ArrayList arrayList = null;
                ArrayList arrayList2 = null;
                ArrayList arrayList3 = null;
                LevelRecord levelRecord = null;
                long j6 = 0;
                int i9 = 0;
                long j7 = 0;
                while (parcel.dataPosition() < i8) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 2:
                            str17 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case 3:
                            i9 = ParcelReader.readInt(parcel, readInt8);
                            break;
                        case 4:
                            str18 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case 5:
                            // The nested ListRecord, LevelRecord and ReferenceInfo at ids 5, 8 and
                            // 13 are each read through their own CREATOR and cast.
                            listRecord = (ListRecord) ParcelReader.readParcelable(parcel, readInt8, ListRecord.CREATOR);
                            break;
                        case 6:
                            j6 = ParcelReader.readLong(parcel, readInt8);
                            break;
                        case 7:
                            // Ids 7, 10 and 11 are lists read with readTypedList using the
                            // MediaTrack, TagList and TextRecord creators. Each stays null if its
                            // id is absent.
                            arrayList = ParcelReader.readTypedList(parcel, readInt8, MediaTrack.CREATOR);
                            break;
                        case 8:
                            levelRecord = (LevelRecord) ParcelReader.readParcelable(parcel, readInt8, LevelRecord.CREATOR);
                            break;
                        case 9:
                            str19 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case 10:
                            arrayList2 = ParcelReader.readTypedList(parcel, readInt8, TagList.CREATOR);
                            break;
                        case 11:
                            arrayList3 = ParcelReader.readTypedList(parcel, readInt8, TextRecord.CREATOR);
                            break;
                        case 12:
                            str20 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case 13:
                            referenceInfo2 = (ReferenceInfo) ParcelReader.readParcelable(parcel, readInt8, ReferenceInfo.CREATOR);
                            break;
                        case 14:
                            j7 = ParcelReader.readLong(parcel, readInt8);
                            break;
                        case 15:
                            str21 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case 16:
                            str22 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case 17:
                            str23 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case 18:
                            str24 = ParcelReader.readString(parcel, readInt8);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt8);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i8);
                // Arguments follow ascending field id 2 through 18, so adding a field means
                // placing it at the matching constructor position. Any absent list or nested
                // record is passed as null.
                return new MediaInfo(str17, i9, str18, listRecord, j6, arrayList, levelRecord, str19, arrayList2, arrayList3, str20, referenceInfo2, j7, str21, str22, str23, str24);
            case 8:
                // Kind 8 has two longs at ids 2 and 3 and two booleans at ids 4 and 5.
                int i10 = ParcelReader.readHeader(parcel);
                long j8 = 0;
                long j9 = 0;
                boolean z6 = false;
                boolean z7 = false;
                while (parcel.dataPosition() < i10) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 != 2) {
                        if (c6 != 3) {
                            if (c6 != 4) {
                                if (c6 != 5) {
                                    ParcelReader.skipUnknownField(parcel, readInt9);
                                } else {
                                    z7 = ParcelReader.readBoolean(parcel, readInt9);
                                }
                            } else {
                                z6 = ParcelReader.readBoolean(parcel, readInt9);
                            }
                        } else {
                            j9 = ParcelReader.readLong(parcel, readInt9);
                        }
                    } else {
                        j8 = ParcelReader.readLong(parcel, readInt9);
                    }
                }
                ParcelReader.ensureEnd(parcel, i10);
                // Arguments follow id order. An empty record gives zeros and false.
                return new RangeRecord(j8, j9, z6, z7);
            case 9:
                // Kind 9 reads longs at ids 2, 3 and 6 and strings at ids 4 and 5.
                int i11 = ParcelReader.readHeader(parcel);
                long j10 = 0;
                long j11 = 0;
                long j12 = 0;
                String str25 = null;
                String str26 = null;
                while (parcel.dataPosition() < i11) {
                    int readInt10 = parcel.readInt();
                    char c7 = (char) readInt10;
                    if (c7 != 2) {
                        if (c7 != 3) {
                            if (c7 != 4) {
                                if (c7 != 5) {
                                    if (c7 != 6) {
                                        ParcelReader.skipUnknownField(parcel, readInt10);
                                    } else {
                                        j12 = ParcelReader.readLong(parcel, readInt10);
                                    }
                                } else {
                                    str26 = ParcelReader.readString(parcel, readInt10);
                                }
                            } else {
                                str25 = ParcelReader.readString(parcel, readInt10);
                            }
                        } else {
                            j10 = ParcelReader.readLong(parcel, readInt10);
                        }
                    } else {
                        j11 = ParcelReader.readLong(parcel, readInt10);
                    }
                }
                ParcelReader.ensureEnd(parcel, i11);
                // j11 from id 2 is passed first and j10 from id 3 second. The call follows field
                // id order even though the local numbering runs backwards.
                return new CounterRecord(j11, j10, str25, str26, j12);
            case 10:
                // Kind 10 combines a nested MediaInfo and DetailRecord with scalars, a long array
                // and five strings.
                int i12 = ParcelReader.readHeader(parcel);
                Boolean bool3 = null;
                MediaInfo mediaInfo = null;
                DetailRecord detailRecord = null;
                long[] jArr = null;
                long j13 = 0;
                String str27 = null;
                String str28 = null;
                String str29 = null;
                String str30 = null;
                String str31 = null;
                double d = 0;
                long j14 = 0;
                while (parcel.dataPosition() < i12) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 2:
                            mediaInfo = (MediaInfo) ParcelReader.readParcelable(parcel, readInt11, MediaInfo.CREATOR);
                            break;
                        case 3:
                            detailRecord = (DetailRecord) ParcelReader.readParcelable(parcel, readInt11, DetailRecord.CREATOR);
                            break;
                        case 4:
                            // bool3 is a boxed Boolean whose local starts at null, so a parcel
                            // without id 4 passes null rather than false.
                            bool3 = ParcelReader.readBooleanObject(parcel, readInt11);
                            break;
                        case 5:
                            j13 = ParcelReader.readLong(parcel, readInt11);
                            break;
                        case 6:
                            d = ParcelReader.readDouble(parcel, readInt11);
                            break;
                        case 7:
                            // readLongArray fills jArr for id 7, which otherwise stays null.
                            jArr = ParcelReader.readLongArray(parcel, readInt11);
                            break;
                        case 8:
                            str27 = ParcelReader.readString(parcel, readInt11);
                            break;
                        case 9:
                            str28 = ParcelReader.readString(parcel, readInt11);
                            break;
                        case 10:
                            str29 = ParcelReader.readString(parcel, readInt11);
                            break;
                        case 11:
                            str30 = ParcelReader.readString(parcel, readInt11);
                            break;
                        case 12:
                            str31 = ParcelReader.readString(parcel, readInt11);
                            break;
                        case 13:
                            j14 = ParcelReader.readLong(parcel, readInt11);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt11);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i12);
                // The string from id 8 goes through StringCodec.parse before being passed. The
                // strings from ids 9 to 12 are passed as read. Arguments follow id order 2 to 13.
                return new ItemRecord(mediaInfo, detailRecord, bool3, j13, d, jArr, StringCodec.parse(str27), str28, str29, str30, str31, j14);
            case 11:
                // Kind 11 reads an ImageInfo list at id 2, a Bundle at id 3 and an int at id 4.
                int i13 = ParcelReader.readHeader(parcel);
                ArrayList arrayList8 = null;
                int i14 = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < i13) {
                    int readInt12 = parcel.readInt();
                    char c8 = (char) readInt12;
                    if (c8 != 2) {
                        if (c8 != 3) {
                            if (c8 != 4) {
                                ParcelReader.skipUnknownField(parcel, readInt12);
                            } else {
                                i14 = ParcelReader.readInt(parcel, readInt12);
                            }
                        } else {
                            bundle = ParcelReader.readBundle(parcel, readInt12);
                        }
                    } else {
                        arrayList8 = ParcelReader.readTypedList(parcel, readInt12, ImageInfo.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, i13);
                // Arguments follow id order: the image list, then the bundle, then the int. Either
                // object may be null.
                return new ListRecord(arrayList8, bundle, i14);
            case 12:
                // Kind 12 reads an int, a string, two typed lists and a double into a
                // SummaryRecord.
                int i15 = ParcelReader.readHeader(parcel);
                int i16 = 0;
                String str32 = null;
                ArrayList arrayList9 = null;
                ArrayList arrayList10 = null;
                double d2 = 0;
                while (parcel.dataPosition() < i15) {
                    int readInt13 = parcel.readInt();
                    char c9 = (char) readInt13;
                    if (c9 != 2) {
                        if (c9 != 3) {
                            if (c9 != 4) {
                                if (c9 != 5) {
                                    if (c9 != 6) {
                                        ParcelReader.skipUnknownField(parcel, readInt13);
                                    } else {
                                        d2 = ParcelReader.readDouble(parcel, readInt13);
                                    }
                                } else {
                                    arrayList9 = ParcelReader.readTypedList(parcel, readInt13, ImageInfo.CREATOR);
                                }
                            } else {
                                arrayList10 = ParcelReader.readTypedList(parcel, readInt13, ListRecord.CREATOR);
                            }
                        } else {
                            str32 = ParcelReader.readString(parcel, readInt13);
                        }
                    } else {
                        i16 = ParcelReader.readInt(parcel, readInt13);
                    }
                }
                ParcelReader.ensureEnd(parcel, i15);
                // Unlike most branches, SummaryRecord is made with its no-argument constructor and
                // its fields are set after ensureEnd. Absent ids leave count at 0, title null and
                // ratio at 0.
                SummaryRecord summaryRecord = new SummaryRecord();
                summaryRecord.count = i16;
                summaryRecord.title = str32;
                // Field 4 holds ListRecord entries and goes to lists. Field 5 holds ImageInfo
                // entries and goes to items. The two lists have different element types, so they
                // must not be swapped.
                summaryRecord.lists = arrayList10;
                summaryRecord.items = arrayList9;
                summaryRecord.ratio = d2;
                return summaryRecord;
            case 13:
                // Kind 13 reads ids 2 to 11, including a nested SummaryRecord and a MeterRecord
                // list, into a DetailRecord.
                int i17 = ParcelReader.readHeader(parcel);
                String str33 = null;
                String str34 = null;
                String str35 = null;
                SummaryRecord summaryRecord2 = null;
                ArrayList arrayList11 = null;
                int i18 = 0;
                int i19 = 0;
                int i20 = 0;
                long j15 = 0;
                boolean z9 = false;
                while (parcel.dataPosition() < i17) {
                    int readInt14 = parcel.readInt();
                    switch ((char) readInt14) {
                        case 2:
                            str33 = ParcelReader.readString(parcel, readInt14);
                            break;
                        case 3:
                            str34 = ParcelReader.readString(parcel, readInt14);
                            break;
                        case 4:
                            i18 = ParcelReader.readInt(parcel, readInt14);
                            break;
                        case 5:
                            str35 = ParcelReader.readString(parcel, readInt14);
                            break;
                        case 6:
                            // The nested summary is read through SummaryRecord.CREATOR and stays
                            // null if id 6 is absent.
                            summaryRecord2 = (SummaryRecord) ParcelReader.readParcelable(parcel, readInt14, SummaryRecord.CREATOR);
                            break;
                        case 7:
                            i19 = ParcelReader.readInt(parcel, readInt14);
                            break;
                        case 8:
                            arrayList11 = ParcelReader.readTypedList(parcel, readInt14, MeterRecord.CREATOR);
                            break;
                        case 9:
                            i20 = ParcelReader.readInt(parcel, readInt14);
                            break;
                        case 10:
                            j15 = ParcelReader.readLong(parcel, readInt14);
                            break;
                        case 11:
                            z9 = ParcelReader.readBoolean(parcel, readInt14);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt14);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i17);
                // Like kind 12, the record is created empty and filled field by field once the
                // whole span has been read. Ids 2 to 11 map in turn to name, label, level, note,
                // summary, rank, entries, version, timestamp and enabled.
                DetailRecord detailRecord2 = new DetailRecord();
                detailRecord2.name = str33;
                detailRecord2.label = str34;
                detailRecord2.level = i18;
                detailRecord2.note = str35;
                detailRecord2.summary = summaryRecord2;
                detailRecord2.rank = i19;
                detailRecord2.entries = arrayList11;
                detailRecord2.version = i20;
                detailRecord2.timestamp = j15;
                detailRecord2.enabled = z9;
                return detailRecord2;
            case 14:
                // Kind 14 reads a nested MediaInfo, an int, a boolean, three doubles, a long array
                // and a string.
                int i21 = ParcelReader.readHeader(parcel);
                MediaInfo mediaInfo2 = null;
                double d3 = 0;
                boolean z10 = false;
                double d4 = 0;
                double d5 = 0;
                long[] jArr2 = null;
                String str36 = null;
                int i22 = 0;
                while (parcel.dataPosition() < i21) {
                    int readInt15 = parcel.readInt();
                    switch ((char) readInt15) {
                        case 2:
                            mediaInfo2 = (MediaInfo) ParcelReader.readParcelable(parcel, readInt15, MediaInfo.CREATOR);
                            break;
                        case 3:
                            i22 = ParcelReader.readInt(parcel, readInt15);
                            break;
                        case 4:
                            z10 = ParcelReader.readBoolean(parcel, readInt15);
                            break;
                        case 5:
                            d3 = ParcelReader.readDouble(parcel, readInt15);
                            break;
                        case 6:
                            d4 = ParcelReader.readDouble(parcel, readInt15);
                            break;
                        case 7:
                            d5 = ParcelReader.readDouble(parcel, readInt15);
                            break;
                        case 8:
                            jArr2 = ParcelReader.readLongArray(parcel, readInt15);
                            break;
                        case 9:
                            str36 = ParcelReader.readString(parcel, readInt15);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt15);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i21);
                // Arguments follow id order 2 to 9. The three doubles from ids 5, 6 and 7 are
                // passed as d3, d4 and d5 in that order.
                return new MeterRecord(mediaInfo2, i22, z10, d3, d4, d5, jArr2, str36);
            case 15:
                // Kind 15 is the largest constructor call in this method, with twenty-one values
                // from ids 2 to 22. These include a nested MediaInfo, CounterRecord,
                // VersionRecord, RangeRecord and DetailRecord.
                int i23 = ParcelReader.readHeader(parcel);
                long[] jArr3 = null;
                String str37 = null;
                ArrayList arrayList12 = null;
                MediaInfo mediaInfo3 = null;
                CounterRecord counterRecord = null;
                RangeRecord rangeRecord = null;
                long j16 = 0;
                long j17 = 0;
                long j20 = 0;
                double d7 = 0;
                double d8 = 0;
                DetailRecord detailRecord3 = null;
                VersionRecord versionRecord = null;
                int i24 = 0;
                int i25 = 0;
                int i26 = 0;
                int i27 = 0;
                int i28 = 0;
                int i29 = 0;
                boolean z11 = false;
                boolean z12 = false;
                while (parcel.dataPosition() < i23) {
                    int readInt16 = parcel.readInt();
                    switch ((char) readInt16) {
                        case 2:
                            mediaInfo3 = (MediaInfo) ParcelReader.readParcelable(parcel, readInt16, MediaInfo.CREATOR);
                            break;
                        case 3:
                            j16 = ParcelReader.readLong(parcel, readInt16);
                            break;
                        case 4:
                            i24 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        case 5:
                            d7 = ParcelReader.readDouble(parcel, readInt16);
                            break;
                        case 6:
                            i25 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        case 7:
                            i26 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        case 8:
                            j17 = ParcelReader.readLong(parcel, readInt16);
                            break;
                        case 9:
                            j20 = ParcelReader.readLong(parcel, readInt16);
                            break;
                        case 10:
                            d8 = ParcelReader.readDouble(parcel, readInt16);
                            break;
                        case 11:
                            z11 = ParcelReader.readBoolean(parcel, readInt16);
                            break;
                        case 12:
                            jArr3 = ParcelReader.readLongArray(parcel, readInt16);
                            break;
                        case 13:
                            i27 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        case 14:
                            i28 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        case 15:
                            str37 = ParcelReader.readString(parcel, readInt16);
                            break;
                        case 16:
                            i29 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        case 17:
                            // Id 17 is a MeterRecord list read with readTypedList, the same
                            // element type that kind 13 reads at its id 8.
                            arrayList12 = ParcelReader.readTypedList(parcel, readInt16, MeterRecord.CREATOR);
                            break;
                        case 18:
                            z12 = ParcelReader.readBoolean(parcel, readInt16);
                            break;
                        case 19:
                            counterRecord = (CounterRecord) ParcelReader.readParcelable(parcel, readInt16, CounterRecord.CREATOR);
                            break;
                        case 20:
                            versionRecord = (VersionRecord) ParcelReader.readParcelable(parcel, readInt16, VersionRecord.CREATOR);
                            break;
                        case 21:
                            rangeRecord = (RangeRecord) ParcelReader.readParcelable(parcel, readInt16, RangeRecord.CREATOR);
                            break;
                        case 22:
                            detailRecord3 = (DetailRecord) ParcelReader.readParcelable(parcel, readInt16, DetailRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt16);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i23);
                // Every argument follows field id order 2 through 22. Locals such as j20 are
                // positioned by id, not by their names, so ids 8 and 9 give j17 and j20 as the
                // seventh and eighth arguments.
                return new SessionRecord(mediaInfo3, j16, i24, d7, i25, i26, j17, j20, d8, z11, jArr3, i27, i28, str37, i29, arrayList12, z12, counterRecord, versionRecord, rangeRecord, detailRecord3);
            case 16:
                // Kind 16 builds the Cast library's MediaTrack from a long, two ints, four
                // strings, a string list and one more string.
                int i31 = ParcelReader.readHeader(parcel);
                String str38 = null;
                String str39 = null;
                String str40 = null;
                String str41 = null;
                String str42 = null;
                ArrayList arrayList13 = null;
                long j18 = 0;
                int i32 = 0;
                int i33 = 0;
                while (parcel.dataPosition() < i31) {
                    int readInt17 = parcel.readInt();
                    switch ((char) readInt17) {
                        case 2:
                            j18 = ParcelReader.readLong(parcel, readInt17);
                            break;
                        case 3:
                            i32 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case 4:
                            str39 = ParcelReader.readString(parcel, readInt17);
                            break;
                        case 5:
                            str40 = ParcelReader.readString(parcel, readInt17);
                            break;
                        case 6:
                            str41 = ParcelReader.readString(parcel, readInt17);
                            break;
                        case 7:
                            str42 = ParcelReader.readString(parcel, readInt17);
                            break;
                        case 8:
                            i33 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case 9:
                            // Id 9 is read with readStringList rather than readTypedList because
                            // the list holds plain strings.
                            arrayList13 = ParcelReader.readStringList(parcel, readInt17);
                            break;
                        case 10:
                            str38 = ParcelReader.readString(parcel, readInt17);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt17);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i31);
                // str38 from id 10 is read first in the locals but goes through StringCodec.parse
                // and is passed last. All arguments follow id order 2 to 10.
                return new MediaTrack(j18, i32, str39, str40, str41, str42, i33, arrayList13, StringCodec.parse(str38));
            case 17:
                // Kind 17 reads strings, a string list, a Uri and two boxed Booleans for a
                // ProfileRecord.
                int i34 = ParcelReader.readHeader(parcel);
                String str44 = null;
                String str45 = null;
                String str46 = null;
                ArrayList arrayList15 = null;
                Uri uri = null;
                String str47 = null;
                String str48 = null;
                Boolean bool = null;
                Boolean bool2 = null;
                while (parcel.dataPosition() < i34) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 2:
                            str44 = ParcelReader.readString(parcel, readInt18);
                            break;
                        case 3:
                            str45 = ParcelReader.readString(parcel, readInt18);
                            break;
                        case 4:
                            // Field is read past but not kept.
                            ParcelReader.readTypedList(parcel, readInt18, ImageInfo.CREATOR);
                            break;
                        case 5:
                            arrayList15 = ParcelReader.readStringList(parcel, readInt18);
                            break;
                        case 6:
                            str46 = ParcelReader.readString(parcel, readInt18);
                            break;
                        case 7:
                            // The Uri is read through the platform's Uri.CREATOR and stays null
                            // when id 7 is absent.
                            uri = (Uri) ParcelReader.readParcelable(parcel, readInt18, Uri.CREATOR);
                            break;
                        case 8:
                            str47 = ParcelReader.readString(parcel, readInt18);
                            break;
                        case 9:
                            str48 = ParcelReader.readString(parcel, readInt18);
                            break;
                        case 10:
                            // Both booleans at ids 10 and 11 are boxed and start as null, so an
                            // absent flag is passed as null rather than false.
                            bool = ParcelReader.readBooleanObject(parcel, readInt18);
                            break;
                        case 11:
                            bool2 = ParcelReader.readBooleanObject(parcel, readInt18);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt18);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i34);
                // The constructor takes nine values. Id 4 never reaches it, so the arguments run
                // through ids 2 and 3, then 5 to 11, in that order.
                return new ProfileRecord(str44, str45, arrayList15, str46, uri, str47, str48, bool, bool2);
            case 18:
                // Kind 18 pairs a nested ItemRecord at id 2 with a string at id 3.
                int i35 = ParcelReader.readHeader(parcel);
                ItemRecord itemRecord = null;
                String str49 = null;
                while (parcel.dataPosition() < i35) {
                    int readInt19 = parcel.readInt();
                    char c10 = (char) readInt19;
                    if (c10 != 2) {
                        if (c10 != 3) {
                            ParcelReader.skipUnknownField(parcel, readInt19);
                        } else {
                            str49 = ParcelReader.readString(parcel, readInt19);
                        }
                    } else {
                        itemRecord = (ItemRecord) ParcelReader.readParcelable(parcel, readInt19, ItemRecord.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, i35);
                // The id 3 string goes through StringCodec.parse before construction. The
                // ItemRecord is passed as read, or null if absent.
                return new ChannelRecord(itemRecord, StringCodec.parse(str49));
            case 19:
                // Kind 19 reads a float at id 2, ints at ids 3 to 9, 11 and 12, and strings at ids
                // 10 and 13.
                int i36 = ParcelReader.readHeader(parcel);
                String str50 = null;
                String str51 = null;
                float f4 = 0.0f;
                int i37 = 0;
                int i38 = 0;
                int i39 = 0;
                int i90 = 0;
                int i91 = 0;
                int i92 = 0;
                int i93 = 0;
                int i94 = 0;
                int i95 = 0;
                while (parcel.dataPosition() < i36) {
                    int readInt20 = parcel.readInt();
                    switch ((char) readInt20) {
                        case 2:
                            // The float at id 2 uses the same checkFixedSize with 4 followed by a
                            // raw readFloat as kind 2.
                            ParcelReader.checkFixedSize(parcel, readInt20, 4);
                            f4 = parcel.readFloat();
                            break;
                        case 3:
                            i37 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 4:
                            i38 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 5:
                            i39 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 6:
                            i90 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 7:
                            i91 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 8:
                            i92 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 9:
                            i93 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 10:
                            str50 = ParcelReader.readString(parcel, readInt20);
                            break;
                        case 11:
                            i94 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 12:
                            i95 = ParcelReader.readInt(parcel, readInt20);
                            break;
                        case 13:
                            str51 = ParcelReader.readString(parcel, readInt20);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt20);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i36);
                // Arguments follow id order 2 to 13. The locals i90 to i95 hold ids 6 to 9, 11 and
                // 12 despite their numbering.
                return new LevelRecord(f4, i37, i38, i39, i90, i91, i92, i93, str50, i94, i95, str51);
            case 20:
                // Kind 20 reads two strings at ids 2 and 3 for the ReferenceInfo that kinds 0 and
                // 7 also read as nested records.
                int i40 = ParcelReader.readHeader(parcel);
                String str52 = null;
                String str53 = null;
                while (parcel.dataPosition() < i40) {
                    int readInt27 = parcel.readInt();
                    char c11 = (char) readInt27;
                    if (c11 != 2) {
                        if (c11 != 3) {
                            ParcelReader.skipUnknownField(parcel, readInt27);
                        } else {
                            str53 = ParcelReader.readString(parcel, readInt27);
                        }
                    } else {
                        str52 = ParcelReader.readString(parcel, readInt27);
                    }
                }
                ParcelReader.ensureEnd(parcel, i40);
                return new ReferenceInfo(str52, str53);
            case 21:
                // Kind 21 reads three ints at ids 2, 3 and 4, each defaulting to 0.
                int i41 = ParcelReader.readHeader(parcel);
                int i42 = 0;
                int i43 = 0;
                int i44 = 0;
                while (parcel.dataPosition() < i41) {
                    int readInt28 = parcel.readInt();
                    char c12 = (char) readInt28;
                    if (c12 != 2) {
                        if (c12 != 3) {
                            if (c12 != 4) {
                                ParcelReader.skipUnknownField(parcel, readInt28);
                            } else {
                                i44 = ParcelReader.readInt(parcel, readInt28);
                            }
                        } else {
                            i43 = ParcelReader.readInt(parcel, readInt28);
                        }
                    } else {
                        i42 = ParcelReader.readInt(parcel, readInt28);
                    }
                }
                ParcelReader.ensureEnd(parcel, i41);
                // Arguments follow id order. A record with no fields yields three zeros.
                return new VersionRecord(i42, i43, i44);
            case 22:
                // Kind 22 builds the Cast library's CastDevice from eighteen values at ids 2 to
                // 19. The string locals are declared in a different order from the ids.
                int i45 = ParcelReader.readHeader(parcel);
                String str54 = null;
                String str55 = null;
                String str56 = null;
                String str57 = null;
                String str58 = null;
                String str59 = null;
                String str60 = null;
                String str61 = null;
                byte[] bArr = null;
                String str62 = null;
                ArrayList arrayList16 = null;
                TextStyle textStyle = null;
                Integer num2 = null;
                int i46 = 0;
                int i47 = 0;
                int i48 = 0;
                boolean z14 = false;
                // i49 for id 10 starts at -1 instead of 0. It is the only local in this method
                // with a nonzero default, so a parcel without id 10 passes -1 as the ninth
                // argument.
                int i49 = -1;
                while (parcel.dataPosition() < i45) {
                    int readInt29 = parcel.readInt();
                    switch ((char) readInt29) {
                        case 2:
                            str56 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 3:
                            str57 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 4:
                            str58 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 5:
                            str59 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 6:
                            str60 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 7:
                            i46 = ParcelReader.readInt(parcel, readInt29);
                            break;
                        case 8:
                            arrayList16 = ParcelReader.readTypedList(parcel, readInt29, ImageInfo.CREATOR);
                            break;
                        case 9:
                            i47 = ParcelReader.readInt(parcel, readInt29);
                            break;
                        case 10:
                            i49 = ParcelReader.readInt(parcel, readInt29);
                            break;
                        case 11:
                            str61 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 12:
                            str62 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 13:
                            i48 = ParcelReader.readInt(parcel, readInt29);
                            break;
                        case 14:
                            str54 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 15:
                            // The byte array at id 15 uses the same inline pattern as kind 4's
                            // string array. A zero size gives null; otherwise createByteArray
                            // reads it and the position is reset to start plus size. A field
                            // starting at 96 with size 20 resumes at 116.
                            int readSize3 = ParcelReader.readSize(parcel, readInt29);
                            int dataPosition2 = parcel.dataPosition();
                            if (readSize3 != 0) {
                                bArr = parcel.createByteArray();
                                parcel.setDataPosition(dataPosition2 + readSize3);
                                break;
                            } else {
                                bArr = null;
                                break;
                            }
                        case 16:
                            str55 = ParcelReader.readString(parcel, readInt29);
                            break;
                        case 17:
                            z14 = ParcelReader.readBoolean(parcel, readInt29);
                            break;
                        case 18:
                            textStyle = (TextStyle) ParcelReader.readParcelable(parcel, readInt29, TextStyle.CREATOR);
                            break;
                        case 19:
                            // Id 19 is an optional Integer read like kind 6's id 4. Zero size
                            // gives null; otherwise checkSize runs and the int is read and boxed.
                            int readSize4 = ParcelReader.readSize(parcel, readInt29);
                            if (readSize4 != 0) {
                                ParcelReader.checkSize(parcel, readSize4);
                                num2 = Integer.valueOf(parcel.readInt());
                                break;
                            } else {
                                num2 = null;
                                break;
                            }
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt29);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i45);
                // Arguments follow id order 2 to 19. That is why str54 from id 14 and str55 from
                // id 16 appear near the end, although they are declared first.
                return new CastDevice(str56, str57, str58, str59, str60, i46, arrayList16, i47, i49, str61, str62, i48, str54, bArr, str55, z14, textStyle, num2);
            case 23:
                // Kind 23 holds a single boolean at id 2, and every other id is skipped.
                int i50 = ParcelReader.readHeader(parcel);
                boolean z15 = false;
                while (parcel.dataPosition() < i50) {
                    int readInt30 = parcel.readInt();
                    if ((char) readInt30 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt30);
                    } else {
                        z15 = ParcelReader.readBoolean(parcel, readInt30);
                    }
                }
                ParcelReader.ensureEnd(parcel, i50);
                return new FlagParcel(z15);
            case 24:
                // Kind 24 holds a single int at id 2, defaulting to 0.
                int i51 = ParcelReader.readHeader(parcel);
                int i52 = 0;
                while (parcel.dataPosition() < i51) {
                    int readInt31 = parcel.readInt();
                    if ((char) readInt31 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt31);
                    } else {
                        i52 = ParcelReader.readInt(parcel, readInt31);
                    }
                }
                ParcelReader.ensureEnd(parcel, i51);
                return new CodeParcel(i52);
            case 25:
                // Kind 25 reads ids 2 to 18 into a ConfigRecord, including a nested ChoiceRecord,
                // ServiceRecord, FlagParcel and CodeParcel.
                int i53 = ParcelReader.readHeader(parcel);
                ArrayList arrayList17 = null;
                String str63 = null;
                boolean z16 = false;
                boolean z17 = false;
                ServiceRecord serviceRecord = null;
                boolean z18 = false;
                boolean z19 = false;
                double d10 = 0;
                ChoiceRecord choiceRecord = null;
                ArrayList arrayList18 = null;
                boolean z20 = false;
                CodeParcel codeParcel = null;
                boolean z21 = false;
                boolean z22 = false;
                FlagParcel flagParcel = null;
                boolean z23 = false;
                while (parcel.dataPosition() < i53) {
                    int readInt32 = parcel.readInt();
                    switch ((char) readInt32) {
                        case 2:
                            str63 = ParcelReader.readString(parcel, readInt32);
                            break;
                        case 3:
                            arrayList17 = ParcelReader.readStringList(parcel, readInt32);
                            break;
                        case 4:
                            z17 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 5:
                            choiceRecord = (ChoiceRecord) ParcelReader.readParcelable(parcel, readInt32, ChoiceRecord.CREATOR);
                            break;
                        case 6:
                            z18 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 7:
                            // The nested ServiceRecord is read through ServiceRecord.CREATOR. Kind
                            // 26 of this creator also builds ServiceRecord.
                            serviceRecord = (ServiceRecord) ParcelReader.readParcelable(parcel, readInt32, ServiceRecord.CREATOR);
                            break;
                        case 8:
                            z19 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 9:
                            d10 = ParcelReader.readDouble(parcel, readInt32);
                            break;
                        case 10:
                            z20 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 11:
                            z21 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 12:
                            z22 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 13:
                            arrayList18 = ParcelReader.readStringList(parcel, readInt32);
                            break;
                        case 14:
                            z23 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 15:
                            // Field is read past but not kept.
                            ParcelReader.readInt(parcel, readInt32);
                            break;
                        case 16:
                            z16 = ParcelReader.readBoolean(parcel, readInt32);
                            break;
                        case 17:
                            flagParcel = (FlagParcel) ParcelReader.readParcelable(parcel, readInt32, FlagParcel.CREATOR);
                            break;
                        case 18:
                            codeParcel = (CodeParcel) ParcelReader.readParcelable(parcel, readInt32, CodeParcel.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt32);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i53);
                // Arguments follow id order with id 15 left out. z23 from id 14 is followed
                // directly by z16 from id 16, then the FlagParcel and CodeParcel from ids 17 and
                // 18.
                return new ConfigRecord(str63, arrayList17, z17, choiceRecord, z18, serviceRecord, z19, d10, z20, z21, z22, arrayList18, z23, z16, flagParcel, codeParcel);
            case 26:
                // Kind 26 reads two strings, an IBinder, a nested DeviceConfigRecord and two
                // booleans.
                int i54 = ParcelReader.readHeader(parcel);
                String str64 = null;
                String str65 = null;
                boolean z24 = false;
                boolean z25 = false;
                IBinder binder = null;
                DeviceConfigRecord deviceConfigRecord = null;
                while (parcel.dataPosition() < i54) {
                    int readInt34 = parcel.readInt();
                    switch ((char) readInt34) {
                        case 2:
                            str64 = ParcelReader.readString(parcel, readInt34);
                            break;
                        case 3:
                            str65 = ParcelReader.readString(parcel, readInt34);
                            break;
                        case 4:
                            // readBinder returns a platform IBinder, which is passed through as is
                            // and stays null if id 4 is absent.
                            binder = ParcelReader.readBinder(parcel, readInt34);
                            break;
                        case 5:
                            // The nested DeviceConfigRecord is read through
                            // DeviceConfigRecord.CREATOR, the type this creator's default branch
                            // also builds.
                            deviceConfigRecord = (DeviceConfigRecord) ParcelReader.readParcelable(parcel, readInt34, DeviceConfigRecord.CREATOR);
                            break;
                        case 6:
                            z24 = ParcelReader.readBoolean(parcel, readInt34);
                            break;
                        case 7:
                            z25 = ParcelReader.readBoolean(parcel, readInt34);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt34);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i54);
                // Arguments follow id order 2 to 7.
                return new ServiceRecord(str64, str65, binder, deviceConfigRecord, z24, z25);
            case 27:
                // Kind 27 mirrors kind 21: three ints at ids 2, 3 and 4, passed in that order.
                int i55 = ParcelReader.readHeader(parcel);
                int i56 = 0;
                int i57 = 0;
                int i58 = 0;
                while (parcel.dataPosition() < i55) {
                    int readInt35 = parcel.readInt();
                    char c13 = (char) readInt35;
                    if (c13 != 2) {
                        if (c13 != 3) {
                            if (c13 != 4) {
                                ParcelReader.skipUnknownField(parcel, readInt35);
                            } else {
                                i58 = ParcelReader.readInt(parcel, readInt35);
                            }
                        } else {
                            i57 = ParcelReader.readInt(parcel, readInt35);
                        }
                    } else {
                        i56 = ParcelReader.readInt(parcel, readInt35);
                    }
                }
                ParcelReader.ensureEnd(parcel, i55);
                return new IndexRecord(i56, i57, i58);
            case 28:
                // Kind 28 reads a string at id 2, an int at id 3 and a string at id 4.
                int i59 = ParcelReader.readHeader(parcel);
                String str66 = null;
                int i60 = 0;
                String str67 = null;
                while (parcel.dataPosition() < i59) {
                    int readInt36 = parcel.readInt();
                    char c14 = (char) readInt36;
                    if (c14 != 2) {
                        if (c14 != 3) {
                            if (c14 != 4) {
                                ParcelReader.skipUnknownField(parcel, readInt36);
                            } else {
                                str67 = ParcelReader.readString(parcel, readInt36);
                            }
                        } else {
                            i60 = ParcelReader.readInt(parcel, readInt36);
                        }
                    } else {
                        str66 = ParcelReader.readString(parcel, readInt36);
                    }
                }
                ParcelReader.ensureEnd(parcel, i59);
                // str67 from id 4 is passed second and i60 from id 3 third. This is the one
                // constructor call in this method whose arguments do not follow ascending id
                // order, so editing it by id position would misplace the values.
                return new EndpointRecord(str66, str67, i60);
            default:
                // Any kind other than 0 to 28 reads DeviceConfigRecord. It holds a string list at
                // id 2, an int array at 3, a long at 4, a string at 5, ints at ids 6 to 32, a
                // binder at 33 and booleans at 34 and 35.
                int i61 = ParcelReader.readHeader(parcel);
                int i62 = 0;
                int i63 = 0;
                int i64 = 0;
                int i65 = 0;
                int i66 = 0;
                int i67 = 0;
                int i68 = 0;
                int i69 = 0;
                int i70 = 0;
                int i71 = 0;
                int i72 = 0;
                int i73 = 0;
                int i74 = 0;
                int i75 = 0;
                int i76 = 0;
                int i77 = 0;
                int i78 = 0;
                int i79 = 0;
                int i80 = 0;
                int i81 = 0;
                int i82 = 0;
                int i83 = 0;
                int i84 = 0;
                int i85 = 0;
                int i86 = 0;
                int i87 = 0;
                int i88 = 0;
                boolean z26 = false;
                boolean z27 = false;
                ArrayList arrayList19 = null;
                int[] iArr = null;
                long j19 = 0;
                IBinder iBinder = null;
                String str68 = null;
                while (parcel.dataPosition() < i61) {
                    int readInt37 = parcel.readInt();
                    switch ((char) readInt37) {
                        case 2:
                            arrayList19 = ParcelReader.readStringList(parcel, readInt37);
                            break;
                        case 3:
                            // readIntArray fills iArr for id 3, which stays null if the field is
                            // absent.
                            iArr = ParcelReader.readIntArray(parcel, readInt37);
                            break;
                        case 4:
                            j19 = ParcelReader.readLong(parcel, readInt37);
                            break;
                        case 5:
                            str68 = ParcelReader.readString(parcel, readInt37);
                            break;
                        case 6:
                            i62 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 7:
                            i63 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 8:
                            i64 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 9:
                            i65 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 10:
                            i66 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 11:
                            i67 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 12:
                            i68 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 13:
                            i69 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 14:
                            i70 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 15:
                            i71 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 16:
                            i72 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 17:
                            i73 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 18:
                            i74 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 19:
                            i75 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 20:
                            i76 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 21:
                            i77 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 22:
                            i78 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 23:
                            i79 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 24:
                            i80 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 25:
                            i81 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 26:
                            i82 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 27:
                            i83 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 28:
                            i84 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 29:
                            i85 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 30:
                            i86 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case 31:
                            i87 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        // The labels ' ', '!', '"' and '#' are char literals equal to 32, 33, 34
                        // and 35. They continue the numeric ids above, since the switch is on a
                        // char value.
                        case ' ':
                            i88 = ParcelReader.readInt(parcel, readInt37);
                            break;
                        case '!':
                            iBinder = ParcelReader.readBinder(parcel, readInt37);
                            break;
                        case '\"':
                            z26 = ParcelReader.readBoolean(parcel, readInt37);
                            break;
                        case '#':
                            z27 = ParcelReader.readBoolean(parcel, readInt37);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt37);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, i61);
                // Thirty-four arguments follow id order 2 through 35. The twenty-seven ints from
                // ids 6 to 32 sit between the string at id 5 and the binder at id 33.
                return new DeviceConfigRecord(arrayList19, iArr, j19, str68, i62, i63, i64, i65, i66, i67, i68, i69, i70, i71, i72, i73, i74, i75, i76, i77, i78, i79, i80, i81, i82, i83, i84, i85, i86, i87, i88, iBinder, z26, z27);
        }
    }

    /**
     * Allocates an array of length i for the type that createFromParcel builds for this kind, with
     * every slot null. This is the companion method of the Parcelable.Creator contract, and a
     * negative i makes Java throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Case numbers match createFromParcel one for one, so the array type always matches the
        // records this creator reads.
        switch (kind) {
            case 0:
                return new TextRecord[i];
            case 1:
                return new TokenPair[i];
            case 2:
                return new Vector3[i];
            case 3:
                return new VectorPair[i];
            case 4:
                return new TagList[i];
            case 5:
                return new ChoiceRecord[i];
            case 6:
                return new MediaError[i];
            case 7:
                return new MediaInfo[i];
            case 8:
                return new RangeRecord[i];
            case 9:
                return new CounterRecord[i];
            case 10:
                return new ItemRecord[i];
            case 11:
                return new ListRecord[i];
            case 12:
                return new SummaryRecord[i];
            case 13:
                return new DetailRecord[i];
            case 14:
                return new MeterRecord[i];
            case 15:
                return new SessionRecord[i];
            case 16:
                return new MediaTrack[i];
            case 17:
                return new ProfileRecord[i];
            case 18:
                return new ChannelRecord[i];
            case 19:
                return new LevelRecord[i];
            case 20:
                return new ReferenceInfo[i];
            case 21:
                return new VersionRecord[i];
            case 22:
                return new CastDevice[i];
            case 23:
                return new FlagParcel[i];
            case 24:
                return new CodeParcel[i];
            case 25:
                return new ConfigRecord[i];
            case 26:
                return new ServiceRecord[i];
            case 27:
                return new IndexRecord[i];
            case 28:
                return new EndpointRecord[i];
            // Mirrors the default of createFromParcel: every kind outside 0 to 28 allocates
            // DeviceConfigRecord arrays.
            default:
                return new DeviceConfigRecord[i];
        }
    }
}
