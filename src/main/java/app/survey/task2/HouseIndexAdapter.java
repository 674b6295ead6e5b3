/*
 * Gson type token that captures HouseIndexItem as a type for JSON parsing.
 */
package app.survey.task2;

import com.dalverio.survey.logic.model.response.HouseIndexItem;

public final class HouseIndexAdapter extends com.google.gson.reflect.TypeToken<HouseIndexItem> {
}
