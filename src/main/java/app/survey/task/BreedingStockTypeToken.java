package app.survey.task;

import com.dalverio.survey.logic.model.response.BreedingStock;

import com.google.gson.reflect.TypeToken;

/**
 * BreedingStock 的泛型类型令牌
 */
public final class BreedingStockTypeToken extends TypeToken<BreedingStock> {
}
