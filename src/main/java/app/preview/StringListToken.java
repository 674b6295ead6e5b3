/*
 * Gson type token that keeps the List of String type for deserialization.
 */
package app.preview;

import java.util.List;

public final class StringListToken extends com.google.gson.reflect.TypeToken<List<String>> {
}
