/*
 * Mutable queue data with public fields and no constructor. Each field holds zero, false or null
 * until a reader assigns it.
 */
package app.cast.data;

import android.os.Parcelable;

import java.util.List;

/**
 * Cast queue data record, filled field by field by ParcelCreator kind 13.
 */
public final class DetailRecord {
    public static final Parcelable.Creator<DetailRecord> CREATOR = new ParcelCreator(13);
    public String name;
    public String label;
    public int level;
    public String note;
    public SummaryRecord summary;
    public int rank;
    public List entries;
    public int version;
    public long timestamp;
    public boolean enabled;
}
