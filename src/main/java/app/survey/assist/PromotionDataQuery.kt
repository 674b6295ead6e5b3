package app.survey.assist

import com.dalverio.base.model.PageModel
import com.dalverio.survey.logic.model.bean.Promotion
import app.api2.ApiService
import retrofit2.await
import util.SpUtils

class PromotionDataQuery {

    /**
     * Request exceptions reach the caller uncaught. Only success is wrapped.
     */
    suspend fun queryPromotionData(): Result<PageModel<Promotion>> {
        val response = ApiService.feedbackApi
            .getPromotionData(mapOf("sn" to (SpUtils.getInstance("userSP").getString("user_code") ?: "")))
            .await()
        return Result.success(response.data)
    }
}
