/*
 * Concatenates the two strings with no separator, so part must bring its own leading characters.
 */
package text;

/**
 * Joins a player_api URL and the query part of an action.
 */
public final class UrlBuilder {
    public static String append(String url, String part) {
        return url + part;
    }
}
