/*
 * Gson type token that keeps the JsonObject type for deserialization.
 */
package app.tasklist.actions;

import com.google.gson.JsonObject;

public final class JsonObjectType extends com.google.gson.reflect.TypeToken<JsonObject> {
}
