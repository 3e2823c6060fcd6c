package app.entries;

/**
 * An index with a name, read from a plain Parcel by TypedParcelCreator type 17.
 */
public final class IndexedEntry {

    public IndexedEntry(int index, String name) {
    }
}
