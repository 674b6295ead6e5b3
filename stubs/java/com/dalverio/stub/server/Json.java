package com.dalverio.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * JSON helpers shared by the routes. Stored records are JsonObjects, so what a client submits
 * can be kept and read back field for field.
 */
public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    public static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    /** The field as text: a string as it is, a number or boolean in its JSON form, null when absent or null. */
    public static String str(JsonObject obj, String name) {
        JsonElement e = obj == null ? null : obj.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject obj, String name, String def) {
        String s = str(obj, name);
        return s == null ? def : s;
    }

    /** True when the field holds text equal to value (numbers compare by their JSON form). */
    public static boolean is(JsonObject obj, String name, String value) {
        return value != null && value.equals(str(obj, name));
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Copies the named fields of from (those present) into a new object. */
    public static JsonObject pick(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            if (from.has(n)) {
                o.add(n, from.get(n).deepCopy());
            }
        }
        return o;
    }
}
