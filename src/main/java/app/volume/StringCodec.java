/*
 * Parsing never throws: a null or malformed string becomes null, so callers check the result
 * instead of catching.
 */
package app.volume;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * Helpers of the cast records: custom-data strings to JSON, and null-safe equality.
 */
public final class StringCodec {

    /**
     * The JSON object a custom-data string holds, or null when the string is absent or not JSON.
     */
    public static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Two nulls count as equal; otherwise a's equals decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
