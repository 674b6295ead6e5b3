/*
 * Calls the warn list endpoint with the request given at construction and returns the page in the
 * response's data field as a success Result.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.WarnListResponse
import com.dalverio.survey.logic.model.request.WarnListRequest
import com.dalverio.survey.logic.model.response.PageNewModel
import retrofit2.await

internal class WarnListFetch(
    private val request: WarnListRequest
) {
    /**
     * A failed call throws out of invoke instead of giving a failed Result.
     */
    suspend operator fun invoke(): Result<PageNewModel<WarnListResponse>?> = Result.success(
        ApiService.breedingApi.warnList(request).await().data
    )
}
