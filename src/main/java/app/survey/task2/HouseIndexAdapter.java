package app.survey.task2;

import com.dalverio.survey.logic.model.response.HouseIndexItem;

/**
 * List adapter over HouseIndexItem rows; it adds no members.
 */
public final class HouseIndexAdapter extends h9.a_2<HouseIndexItem> {
}
