/*
 * Checks the app's safe-parcel records on a real android.os.Parcel under Robolectric in two ways.
 * In round trips a record writes itself and its creator reads it back. In hand-built parcels the
 * private helpers at the bottom compose headers and fields through ParcelWriter, so each record
 * kind meets every field shape it reads. The read helper rewinds and then demands that the creator
 * consumed every byte, which catches both short and long reads. readInto skips the rewind so
 * several records can be read in sequence, and it checks the result's class against newArray.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.View;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.FeatureInfo;
import app.cast.CodeParcel;
import app.cast.ConfigRecord;
import app.cast.FlagParcel;
import app.cast.data.DetailRecord;
import app.cast.data.ListRecord;
import app.cast.data.MeterRecord;
import app.cast.data.ParcelCreator;
import app.cast.data.ProfileRecord;
import app.cast.data.TagList;
import app.cast.data.Vector3;
import app.cast.data.VectorPair;
import app.client.ConnectionDetails;
import app.client.ServiceRequest;
import app.images.ImageInfo;
import app.volume.TypedParcelCreator;
import app.volume.Volume;
import app.widget.WidgetState;
import app.writer.ParcelWriter;

/**
 * Safe-parcel records: records written and read back through their creators, and each
 * group of record kinds read from parcels built with ParcelWriter, on a real android.os.Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelRecordsTest {

    /**
     * An image record reused by several tests: int field 1, a Uri parcelable in field 2 and int
     * field 3 set to 64, which the device test later reads back as the icon's width.
     */
    private static final Consumer<Parcel> IMAGE = r -> {
        writeInt(r, 1, 1);
        ParcelWriter.writeParcelable(r, 2, Uri.parse("http://127.0.0.1/logo.png"), 0);
        writeInt(r, 3, 64);
    };

    @Test
    public void volumeComesBackWithItsNestedRecords() {
        Volume volume = new Volume();
        volume.volume = 0.5;
        volume.enabled = true;
        volume.mode = 3;
        volume.slot = 2;
        volume.pan = 0.05;
        // The last argument is null so that optional Boolean must come back null, while the true
        // before it must come back as Boolean.TRUE.
        volume.primaryEffect = new ProfileRecord("CC1AD845", "Receiver", Arrays.asList("urn:x-cast:media"), "sender",
                Uri.parse("http://127.0.0.1/launch"), "icon", "web", true, null);
        // The second vector is null, which must survive the round trip as null.
        volume.secondaryEffect = new VectorPair(new Vector3(1f, 2f, 3f), null);
        Parcel parcel = Parcel.obtain();
        volume.writeToParcel(parcel, 0);

        Volume back = read(Volume.CREATOR, parcel);
        ProfileRecord profile = back.primaryEffect;
        assertEquals(Arrays.asList("CC1AD845", "Receiver", "sender", "icon", "web"),
                Arrays.asList(profile.applicationId, profile.name, profile.senderAppIdentifier, profile.iconUrl, profile.applicationType));
        assertEquals(Arrays.asList("urn:x-cast:media"), profile.namespaces);
        assertEquals(Uri.parse("http://127.0.0.1/launch"), profile.senderAppLaunchUrl);
        assertEquals(Boolean.TRUE, profile.isSessionTransferSupported);
        assertNull(profile.isDeviceCapabilityTransferSupported);
        assertEquals(3f, back.secondaryEffect.first.z, 0f);
        assertNull(back.secondaryEffect.second);
        // The nested records were compared field by field above; putting the originals back on the
        // copy keeps the final equals from depending on how nested records compare.
        back.primaryEffect = volume.primaryEffect;
        back.secondaryEffect = volume.secondaryEffect;
        assertEquals(volume, back);
    }

    @Test
    public void codeAndFlagParcelsComeBack() {
        Parcel parcel = Parcel.obtain();
        new CodeParcel(-7).writeToParcel(parcel, 0);
        CodeParcel code = read(CodeParcel.CREATOR, parcel);
        assertEquals(-7, code.code);
        // A fresh parcel, so the full-consumption check in read covers only the FlagParcel's
        // bytes.
        parcel = Parcel.obtain();
        new FlagParcel(true).writeToParcel(parcel, 0);
        FlagParcel flag = read(FlagParcel.CREATOR, parcel);
        assertTrue(flag.flag);
    }

    @Test
    public void serviceRequestComesBack() {
        IBinder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Account account = new Account("user", "com.garvevo.iptvplayer");
        ServiceRequest request = new ServiceRequest(6, 1, 12451000, "com.garvevo.iptvplayer", binder,
                new Scope[] {new Scope(1, "email")}, extras, account, new FeatureInfo[] {new FeatureInfo("cast", 3L, 1)},
                ServiceRequest.DEFAULT_FEATURES, true, 7, true, "tag");
        Parcel parcel = Parcel.obtain();
        // The record is written through the same TypedParcelCreator class that reads it back as
        // type 16.
        TypedParcelCreator.writeToParcel(request, parcel, 0);

        ServiceRequest back = read(new TypedParcelCreator(16), parcel);
        assertEquals(Arrays.asList(6, 1, 12451000, 7), Arrays.asList(back.version, back.serviceId, back.clientVersion, back.requestId));
        assertEquals("com.garvevo.iptvplayer", back.callingPackage);
        // Within one process a local Binder read back from a parcel is the same object, so
        // identity is asserted rather than equality.
        assertSame(binder, back.binder);
        assertArrayEquals(bytes(request.scopes[0]), bytes(back.scopes[0]));
        assertEquals("v", back.extras.getString("k"));
        assertEquals(account, back.account);
        FeatureInfo feature = back.defaultFeatures[0];
        assertEquals(Arrays.asList("cast", 3L, 1), Arrays.asList(feature.name, feature.version, feature.oldVersion));
        // The constant passed as the second feature array reads back with no entries.
        assertEquals(0, back.apiFeatures.length);
        assertTrue(back.requestingTelemetry && back.signInRequired);
        assertEquals("tag", back.attributionTag);
    }

    /** Queue records: nested records, typed lists of records, images with a Uri, long, double. */
    @Test
    public void readsTheQueueKinds() {
        Parcel parcel = Parcel.obtain();
        // Field ids here are the ones DetailRecord reads: 2 name, 4 level, 6 summary, 8 entries,
        // 10 timestamp and 11 enabled, matched one to one by the assertions.
        record(parcel, q -> {
            ParcelWriter.writeString(q, 2, "queue");
            writeInt(q, 4, 2);
            nested(q, 6, s -> {
                writeInt(s, 2, 3);
                // A list whose one record itself holds a list of images; the outer element reads
                // back as a ListRecord.
                list(s, 4, l -> list(l, 2, IMAGE));
                list(s, 5, IMAGE);
                // A double has no helper here, so the header declares 8 bytes and the value
                // follows raw.
                ParcelWriter.writeHeader(s, 6, 8);
                s.writeDouble(1.5);
            });
            list(q, 8, m -> {
                nested(m, 2, i -> {
                    ParcelWriter.writeString(i, 2, "http://127.0.0.1/live/1.ts");
                    list(i, 7, t -> writeLong(t, 2, 1L));
                });
                // A long array written as a field body; its length is filled in by
                // finishObjectHeader, unlike the fixed lengths of writeInt and writeLong.
                field(m, 8, a -> a.writeLongArray(new long[] {1L}));
            });
            writeLong(q, 10, 99L);
            // The int 1 reads back as true for the boolean field.
            writeInt(q, 11, 1);
        });

        DetailRecord detail = read(DetailRecord.CREATOR, parcel);
        assertEquals("queue", detail.name);
        assertEquals(2, detail.level);
        assertEquals(3, detail.summary.count);
        assertTrue(detail.summary.lists.get(0) instanceof ListRecord);
        assertTrue(detail.summary.items.get(0) instanceof ImageInfo);
        assertEquals(1.5, detail.summary.ratio, 0);
        assertTrue(detail.entries.get(0) instanceof MeterRecord);
        assertEquals(99L, detail.timestamp);
        assertTrue(detail.enabled);
    }

    /**
     * Cast options and device: string lists, binders, int arrays, raw byte and string arrays, optional
     * Integer; the records keep the values read.
     */
    @Test
    public void readsTheOptionsAndDeviceKinds() {
        Parcel options = Parcel.obtain();
        record(options, q -> {
            ParcelWriter.writeString(q, 2, "CC1AD845");
            ParcelWriter.writeStringList(q, 3, Arrays.asList("urn:x-cast:media"));
            // Launch options: int field 2 set to 1 reads as relaunchIfRunning, and the nested
            // record in field 5 carries the credentials string.
            nested(q, 5, c -> {
                writeInt(c, 2, 1);
                nested(c, 5, t -> ParcelWriter.writeString(t, 1, "token"));
            });
            nested(q, 7, s -> {
                ParcelWriter.writeBinder(s, 4, new Binder());
                nested(s, 5, n -> {
                    // An int array with its own field body, read as compatActionIndices; int field
                    // 6 is read as smallIconDrawableResId.
                    field(n, 3, a -> a.writeIntArray(new int[] {0, 1}));
                    writeInt(n, 6, 17);
                    ParcelWriter.writeBinder(n, 33, new Binder());
                });
            });
            // Written like the double in the queue test, an 8-byte header and a raw double, read
            // as volumeDeltaBeforeIceCreamSandwich.
            ParcelWriter.writeHeader(q, 9, 8);
            q.writeDouble(0.05);
            writeInt(q, 15, 1);
            // Fields 17 and 18 carry whole parcelables; they are not asserted, but read still
            // requires their bytes to be consumed.
            ParcelWriter.writeParcelable(q, 17, new FlagParcel(true), 0);
            ParcelWriter.writeParcelable(q, 18, new CodeParcel(5), 0);
        });
        // ParcelCreator's int selects the record kind: 25 gives a ConfigRecord here, 22 a
        // CastDevice and 4 a TagList below.
        ConfigRecord config = read(new ParcelCreator(25), options);
        assertEquals("CC1AD845", config.receiverApplicationId);
        assertEquals(Arrays.asList("urn:x-cast:media"), config.supportedNamespaces);
        assertTrue(config.launchOptions.relaunchIfRunning);
        assertEquals("token", config.launchOptions.credentials.credentials);
        assertArrayEquals(new int[] {0, 1}, config.mediaOptions.notificationOptions.compatActionIndices);
        assertEquals(17, config.mediaOptions.notificationOptions.smallIconDrawableResId);
        assertEquals(0.05, config.volumeDeltaBeforeIceCreamSandwich, 0);

        Parcel device = Parcel.obtain();
        record(device, q -> {
            ParcelWriter.writeString(q, 2, "device");
            list(q, 8, IMAGE);
            // A raw byte array body, read back unchanged as ipLowestTwoBytes.
            field(q, 15, b -> b.writeByteArray(new byte[] {1, 2, 3}));
            nested(q, 18, s -> writeInt(s, 3, 1));
            // Field 19 is an optional Integer; present here, so it reads as 7 rather than null.
            writeInt(q, 19, 7);
        });
        CastDevice cast = read(new ParcelCreator(22), device);
        assertEquals("device", cast.deviceId);
        assertEquals(64, ((ImageInfo) cast.icons.get(0)).width);
        assertArrayEquals(new byte[] {1, 2, 3}, cast.ipLowestTwoBytes);
        assertTrue(cast.cloudDeviceInfo.bold);
        assertEquals(Integer.valueOf(7), cast.linkProperties);

        Parcel tags = Parcel.obtain();
        record(tags, q -> field(q, 6, a -> a.writeStringArray(new String[] {"clip"})));
        TagList tag = read(new ParcelCreator(4), tags);
        assertArrayEquals(new String[] {"clip"}, tag.breakClipIds);
    }

    /** Client records: Bundle, typed array, nested telemetry records with int arrays. */
    @Test
    public void readsTheClientKinds() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        record(parcel, q -> {
            // Bundle in field 1, a typed FeatureInfo array in 2, an int in 3 and a nested
            // telemetry record in 4, which nests a root record and carries an int array and an
            // int.
            ParcelWriter.writeBundle(q, 1, extras);
            ParcelWriter.writeTypedArray(q, 2, new FeatureInfo[] {new FeatureInfo("cast", 2L, 0)}, 0);
            writeInt(q, 3, 4);
            nested(q, 4, t -> {
                nested(t, 1, root -> writeInt(root, 1, 1));
                field(t, 4, a -> a.writeIntArray(new int[] {1}));
                writeInt(t, 5, 10);
            });
        });

        ConnectionDetails details = read(new TypedParcelCreator(14), parcel);
        assertEquals("v", details.extras.getString("k"));
        assertEquals("cast", details.features[0].name);
        assertEquals(4, details.connectionCode);
        assertTrue(details.telemetryConfig != null);
    }

    /** Plain-parcel kinds: an indexed entry, a binder, then saved view states (19 with its value). */
    @Test
    public void readsThePlainParcelKinds() {
        Parcel parcel = Parcel.obtain();
        // No safe-parcel header here: type 17 reads this string and int directly, then type 13
        // reads the strong binder.
        parcel.writeString("entry");
        parcel.writeInt(3);
        parcel.writeStrongBinder(new Binder());
        // Types 18 to 29 each read one saved view state; only type 19 reads an extra int after it,
        // so 42 is written for that type alone.
        for (int type = 18; type <= 29; type++) {
            new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
            if (type == 19) {
                parcel.writeInt(42);
            }
        }
        // One rewind for the whole sequence; readInto does not rewind, so each creator continues
        // where the previous one stopped.
        parcel.setDataPosition(0);

        readInto(new TypedParcelCreator(17), parcel);
        readInto(new TypedParcelCreator(13), parcel);
        for (int type = 18; type <= 29; type++) {
            Object state = readInto(new TypedParcelCreator(type), parcel);
            if (type == 19) {
                assertEquals(42, ((WidgetState) state).savedValue);
            }
        }
        // Position equal to size fails if any type read more or less than was written for it.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void skipsAnUnknownField() {
        Parcel parcel = Parcel.obtain();
        record(parcel, q -> {
            // Field 9 is not one CodeParcel reads; it comes first, so the reader must skip its
            // body and still reach field 2.
            ParcelWriter.writeString(q, 9, "unknown");
            writeInt(q, 2, 11);
        });
        CodeParcel code = read(CodeParcel.CREATOR, parcel);
        assertEquals(11, code.code);
    }

    @Test
    public void rejectsAParcelThatEndsEarly() {
        Parcel parcel = Parcel.obtain();
        new CodeParcel(1).writeToParcel(parcel, 0);
        // Dropping the last 4 bytes leaves the record promising more than the parcel holds, so the
        // read must fail with BadParcelableException rather than return a record.
        parcel.setDataSize(parcel.dataSize() - 4);
        assertThrows(BadParcelableException.class, () -> read(CodeParcel.CREATOR, parcel));

        Parcel cut = Parcel.obtain();
        // A record header and length written by hand, with one int field after them; the creator
        // must reject this parcel too.
        cut.writeInt(0xFFFF0000 | 20293);
        cut.writeInt(6);
        writeInt(cut, 2, 1);
        assertThrows(BadParcelableException.class, () -> read(CodeParcel.CREATOR, cut));
    }

    /** Every safe-parcel kind reads an empty record as the type its newArray allocates. */
    @Test
    public void newArrayMatchesTheTypeRead() {
        // Every ParcelCreator kind from 0 to 29 must turn an empty record into an object of the
        // class its newArray allocates.
        for (int kind = 0; kind <= 29; kind++) {
            readInto(new ParcelCreator(kind), emptyRecord());
        }
        for (int type = 0; type <= 16; type++) {
            // Type 13 reads a strong binder, as the plain-parcel test shows, not a safe-parcel
            // record, so an empty record does not fit it.
            if (type != 13) {
                readInto(new TypedParcelCreator(type), emptyRecord());
            }
        }
    }

    /**
     * Returns a parcel holding a record header with no fields, already rewound for reading.
     */
    private static Parcel emptyRecord() {
        Parcel parcel = Parcel.obtain();
        record(parcel, q -> { });
        parcel.setDataPosition(0);
        return parcel;
    }

    /** Reads one record and checks it has the type its creator's newArray allocates. */
    private static Object readInto(Parcelable.Creator<?> creator, Parcel parcel) {
        Object value = creator.createFromParcel(parcel);
        // newArray's component type names the class the creator produces; assertSame on Class
        // objects demands that exact class, not a subclass.
        assertSame(creator.newArray(1).getClass().getComponentType(), value.getClass());
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Parcelable.Creator<?> creator, Parcel parcel) {
        // Rewinds first, because the writer leaves the position at the end of what it wrote.
        parcel.setDataPosition(0);
        T value = (T) creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return value;
    }

    /** A record's written bytes, to compare records that keep their fields private. */
    private static byte[] bytes(Parcelable record) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // marshall returns the raw bytes, so two records match here only if they wrote identical
        // bytes.
        return parcel.marshall();
    }

    private static void record(Parcel parcel, Consumer<Parcel> fields) {
        // beginObjectHeader returns the start position, which finishObjectHeader needs to write
        // back the length of what fields wrote; every whole record in these tests uses header id
        // 20293.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        fields.accept(parcel);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A field whose body the given writer writes. */
    private static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        // Same begin/finish pairing as record, but under a field id, so the body's length is
        // filled in after the body is written.
        int start = ParcelWriter.beginObjectHeader(parcel, id);
        body.accept(parcel);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A field holding one nested record with the given fields. */
    private static void nested(Parcel parcel, int id, Consumer<Parcel> fields) {
        field(parcel, id, q -> record(q, fields));
    }

    /** A field holding a typed list of one record with the given fields. */
    private static void list(Parcel parcel, int id, Consumer<Parcel> fields) {
        field(parcel, id, q -> {
            // A typed list body: the element count 1, then 1 marking the element as non-null, then
            // the record.
            q.writeInt(1);
            q.writeInt(1);
            record(q, fields);
        });
    }

    private static void writeInt(Parcel parcel, int id, int value) {
        // An int field: a header with the id and a fixed length of 4, then the value; writeLong
        // below does the same with 8.
        ParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    private static void writeLong(Parcel parcel, int id, long value) {
        ParcelWriter.writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }
}
