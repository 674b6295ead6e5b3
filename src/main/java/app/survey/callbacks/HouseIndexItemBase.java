package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.HouseIndexItem;

// Type token carrying the HouseIndexItem type argument.
public final class HouseIndexItemBase extends com.google.gson.reflect.TypeToken<HouseIndexItem> {}
