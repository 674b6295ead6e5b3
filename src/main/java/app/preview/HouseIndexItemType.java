/*
 * Gson type token capturing HouseIndexItem, so its full type is available at runtime.
 */
package app.preview;

import com.google.gson.reflect.TypeToken;

import com.dalverio.survey.logic.model.response.HouseIndexItem;

public final class HouseIndexItemType extends TypeToken<HouseIndexItem> {}
