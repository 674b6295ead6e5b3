/*
 * Forwards to utilcode's GsonUtils without configuring anything, so parsing follows that library's
 * own Gson instance.
 */
package util;

import com.blankj.utilcode.util.GsonUtils;

/**
 * JSON parsing with the shared Gson.
 */
public final class JsonConverter {
    private JsonConverter() {
    }

    /** json parsed as type; null for empty json. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
