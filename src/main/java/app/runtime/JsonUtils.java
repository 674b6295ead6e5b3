/*
 * Converts between objects and JSON text through one static Gson instance; reading returns null
 * for null or empty input without calling Gson.
 */
package app.runtime;

import com.google.gson.Gson;

/**
 * JSON through one shared Gson.
 */
public final class JsonUtils {

    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    /** The object read from the JSON text; null for null or empty text. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
