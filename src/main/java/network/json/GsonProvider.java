package network.json;

import c9.i_2;

public final class GsonProvider {
    /**
     * One shared instance, so every converter uses the same configuration.
     */
    public static final i_2 GSON = new i_2();

    public static final i_2 getGson() {
        return GSON;
    }
}
