/*
 * Gson type token that keeps the HouseIndex type for deserialization.
 */
package app.tasklist.actions;

import com.dalverio.survey.logic.model.response.HouseIndex;

public final class HouseIndexType extends com.google.gson.reflect.TypeToken<HouseIndex> {
}
