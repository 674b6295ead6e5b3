/*
 * Gson type token capturing HouseFile, so its full type is available at runtime.
 */
package app.preview;

import com.google.gson.reflect.TypeToken;

import com.dalverio.survey.logic.model.response.HouseFile;

public final class HouseFileType extends TypeToken<HouseFile> {}
