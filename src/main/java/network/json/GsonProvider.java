package network.json;

import com.google.gson.Gson;

public final class GsonProvider {
    /**
     * One shared instance, so every converter uses the same configuration.
     */
    public static final Gson GSON = new Gson();

    /** The same instance, under the name the Kotlin callers read. */
    public static final Gson gson = GSON;

    /** Holder object for callers that reach getGson through an instance. */
    public static final GsonProvider INSTANCE = new GsonProvider();

    public static final Gson getGson() {
        return GSON;
    }
}
