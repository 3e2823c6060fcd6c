/*
 * Mutable queue container fields with no constructor. They hold zero and null until a reader
 * assigns them.
 */
package app.cast.data;

import android.os.Parcelable;

import java.util.List;

/**
 * Cast queue container metadata record, filled field by field by ParcelCreator kind 12.
 */
public final class SummaryRecord {
    public static final Parcelable.Creator<SummaryRecord> CREATOR = new ParcelCreator(12);
    public int count;
    public String title;
    public List lists;
    public List items;
    public double ratio;
}
