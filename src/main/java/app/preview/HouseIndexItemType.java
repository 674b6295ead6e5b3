package app.preview;

import app.reflect.TypeHolder;

import com.dalverio.survey.logic.model.response.HouseIndexItem;

/**
 * Subclassing keeps HouseIndexItem in the generic superclass for reflection.
 */
public final class HouseIndexItemType extends TypeHolder<HouseIndexItem> {}
