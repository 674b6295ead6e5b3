/*
 * Gson type token that carries the full generic type HouseFile for parsing.
 */
package remote.task;

import com.dalverio.survey.logic.model.response.HouseFile;

public final class HouseFileTypeToken extends com.google.gson.reflect.TypeToken<HouseFile> {}
