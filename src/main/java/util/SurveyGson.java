/*
 * Re-exports GsonProvider.GSON under a survey name, so both names refer to one Gson object, fixed
 * at class load.
 */
package util;

import com.google.gson.Gson;

import network.json.GsonProvider;

/**
 * The Gson the survey forms convert their items with: the app's shared instance.
 */
public final class SurveyGson {
    public static final Gson GSON = GsonProvider.GSON;

    private SurveyGson() {
    }
}
