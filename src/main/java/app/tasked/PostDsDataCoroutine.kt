/*
 * Fetches page limitNum of claims, ten per page, for the view model's registNo; errors from await
 * are thrown rather than returned as a failure Result.
 */
package app.tasked

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.PageClaimModel
import retrofit2.await

suspend fun postDsData(viewModel:TaskedDetailViewModel, limitNum:Int): Result<PageClaimModel<Any>?> {
    return Result.success(ApiService.surveyApi.pageClaim(mapOf(
        "registNo" to viewModel.registNo,"limitNum" to limitNum,"limitSize" to 10))
            .await().data)
}
