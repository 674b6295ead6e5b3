/*
 * Captures the BannerResponse type so Gson can deserialize one banner.
 */
package app.calnovex.dao;

import com.dalverio.survey.logic.model.response.BannerResponse;

import com.google.gson.reflect.TypeToken;

public final class BannerTypeToken extends TypeToken<BannerResponse> {}
