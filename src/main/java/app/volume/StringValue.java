/*
 * Holds one string, set once at construction; the class adds no behaviour.
 */
package app.volume;

/**
 * A record of one string (field 2), read by TypedParcelCreator type 2.
 */
public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
