/*
 * Immutable index-and-name pair; neither value is checked, so a negative index or a null name is
 * kept.
 */
package app.entries;

/**
 * An index with a name, read from a plain Parcel by TypedParcelCreator type 17.
 */
public final class IndexedEntry {
    public final int index;
    public final String name;

    public IndexedEntry(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
