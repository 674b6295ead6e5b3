/*
 * Subclassing TypeToken keeps the generic type JsonObject available at runtime for Gson.
 */
package app.survey.callbacks;

import com.google.gson.JsonObject;

public final class JsonObjectTypeToken extends com.google.gson.reflect.TypeToken<JsonObject> {
}
