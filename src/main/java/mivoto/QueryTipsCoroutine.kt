/*
 * Invoking it performs one suspend request and wraps the response body in a success Result.
 */
package mivoto

import app.api.ApiManager
import com.dalverio.base.activity.AMapRes
import com.dalverio.base.utils.LocationPrefsKt
import retrofit2.await

/**
 * The place search's input tips for [keywords] in the current city, from the "map" address of
 * "url_setting" (the map vendor's web service by default). The sources hold no web-service key, so
 * the key sent is empty and the vendor refuses.
 */
class QueryTipsCoroutine(private val keywords: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<AMapRes> {
    /**
     * The result is always Result.success. An exception from await is not caught, so it reaches
     * the caller of invoke.
     */
    override suspend fun invoke(): Result<AMapRes> =
        Result.success(ApiManager.mapService.searchInputTips(keywords, LocationPrefsKt.getCity(), "", "all").await())
}
