package app.preview;

import app.reflect.TypeHolder;

import com.google.gson.JsonObject;

/**
 * Subclassing keeps JsonObject in the generic superclass for reflection.
 */
public final class JsonObjectType extends TypeHolder<JsonObject> {}
