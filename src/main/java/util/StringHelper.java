/*
 * Joins a prefix and an int id into one string key, prefix first.
 */
package util;

/**
 * Builds the keys that watch progress is stored under.
 */
public final class StringHelper {

    /**
     * The prefix comes first: 12 and "m_" give "m_12".
     */
    public static String concat(int id, String prefix) {
        return prefix + id;
    }
}
