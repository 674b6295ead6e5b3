package app.survey.task;

import com.dalverio.survey.logic.model.response.BreedingStock;

import h9.a_2;

/**
 * BreedingStock 的泛型类型令牌
 */
public final class BreedingStockTypeToken extends a_2<BreedingStock> {
}
