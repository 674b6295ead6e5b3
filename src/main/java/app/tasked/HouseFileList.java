/*
 * Gson TypeToken subclass that captures HouseFile as a type for deserialization.
 */
package app.tasked;

import com.dalverio.survey.logic.model.response.HouseFile;

import com.google.gson.reflect.TypeToken;

public final class HouseFileList extends TypeToken<HouseFile> {
}
