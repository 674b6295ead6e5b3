/*
 * Captures the generic type List of BannerResponse subtypes, so Gson can deserialize banner lists.
 */
package app.calnovex.dao;

import com.dalverio.survey.logic.model.response.BannerResponse;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BannerListTypeToken extends TypeToken<List<? extends BannerResponse>> {}
