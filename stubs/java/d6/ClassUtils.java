// Stand-in for com.google.gson.internal.Primitives (wrap) and JsonParser (parse = parseString): the shrunk name d6.ClassUtils that the decompiled code calls, delegating to the real library.
package d6;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.Primitives;

public final class ClassUtils {
    private ClassUtils() {
    }

    public static <T> Class<T> wrap(Class<T> type) {
        return Primitives.wrap(type);
    }

    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }
}
