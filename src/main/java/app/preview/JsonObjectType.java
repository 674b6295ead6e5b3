/*
 * Gson type token capturing JsonObject, so its full type is available at runtime.
 */
package app.preview;

import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonObject;

public final class JsonObjectType extends TypeToken<JsonObject> {}
