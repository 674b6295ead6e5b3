/*
 * Fetches one PageModel of Promotion records, sending the stored user_code as "sn", and wraps the
 * response data in Result.success; invoke lets it be passed as a suspend block.
 */
package app.survey.assist

import com.dalverio.base.model.PageModel
import com.dalverio.survey.logic.model.bean.Promotion
import app.api2.ApiService
import retrofit2.await
import util.SpUtils

/** Also the Java form of [queryPromotionData] for `fire(...)`: `new PromotionDataQuery(null)`. */
class PromotionDataQuery(completion: kotlin.coroutines.Continuation<*>? = null) : suspend () -> Result<PageModel<Promotion>> {

    override suspend fun invoke(): Result<PageModel<Promotion>> = queryPromotionData()

    /**
     * Nothing is caught here, so a failed request throws to the caller instead of returning
     * Result.failure.
     */
    suspend fun queryPromotionData(): Result<PageModel<Promotion>> {
        val response = ApiService.feedbackApi
            .getPromotionData(mapOf("sn" to (SpUtils.getInstance("userSP").getString("user_code") ?: "")))
            .await()
        return Result.success(response.data)
    }
}
