package app.agri

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.BannerResponse as BannerEntity
import yd.k_2

/**
 * Request errors are thrown, not wrapped in a failure Result.
 */
suspend fun queryBanner(): Result<List<BannerEntity>> {
    return Result.success(k_2.a(ApiService.userApi.queryBannerList()).data)
}

/** Java form of [queryBanner] for `fire(...)`: `new BannerQuery(null)` runs it. */
class BannerQuery(completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = queryBanner()
}
