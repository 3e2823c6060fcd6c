/*
 * Parcelable record of a volume level, an enabled flag, a mode, a slot, a pan value and two nested
 * effect objects. writeToParcel writes each field under its own numeric id, 2 to 8.
 * TypedParcelCreator with type 1 reads those ids back and assigns the public fields directly, so
 * both sides must agree on the ids. equals and hashCode cover all seven fields, while toString
 * shows only the volume.
 */
package app.volume;

import app.cast.data.ProfileRecord;
import app.cast.data.VectorPair;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import app.parcel.AbstractSafeParcelable;
import app.writer.ParcelWriter;

public final class Volume extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Volume> CREATOR;
    public boolean enabled;
    public double volume;

    static {
        // Type 1 selects the Volume branch of the shared creator.
        CREATOR = new TypedParcelCreator(1);
    }

    public ProfileRecord primaryEffect;

    public int slot;

    public VectorPair secondaryEffect;

    public double pan;

    public int mode;

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Volume)) {
            return false;
        }
        final Volume volume = (Volume) o;
        // Nested effects go through StringCodec.areEqual; the other five fields compare by value.
        return this.volume == volume.volume && this.enabled == volume.enabled && this.mode == volume.mode && StringCodec.areEqual(this.primaryEffect, volume.primaryEffect) && this.slot == volume.slot && StringCodec.areEqual(this.secondaryEffect, volume.secondaryEffect) && this.pan == volume.pan;
    }

    @Override
    public final int hashCode() {
        // Uses the same seven fields as equals, boxed into an array, so equal objects hash alike.
        final Object[] array = new Object[7];
        array[0] = this.volume;
        array[1] = this.enabled;
        array[2] = this.mode;
        final Integer slot = this.slot;
        final Double pan = this.pan;
        array[3] = this.primaryEffect;
        array[4] = slot;
        array[5] = this.secondaryEffect;
        array[6] = pan;
        return Arrays.hashCode(array);
    }

    @Override
    public final String toString() {
        final Object[] args = new Object[1];
        args[0] = this.volume;
        // Locale.ROOT fixes the decimal point: volume 0.5 prints as volume=0.500000.
        return String.format(Locale.ROOT, "volume=%f", args);
    }

    @Override
    public final void writeToParcel(Parcel dest, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(dest, 20293);
        final double volume = this.volume;
        // Header size is 8 bytes for doubles and 4 for ints; booleans are written as 1 or 0.
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeDouble(volume);
        final boolean enabled = this.enabled;
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(enabled ? 1 : 0);
        final int mode = this.mode;
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(mode);
        ParcelWriter.writeParcelable(dest, 5, this.primaryEffect, flags);
        final int slot = this.slot;
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(slot);
        ParcelWriter.writeParcelable(dest, 7, this.secondaryEffect, flags);
        final double pan = this.pan;
        ParcelWriter.writeHeader(dest, 8, 8);
        dest.writeDouble(pan);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
