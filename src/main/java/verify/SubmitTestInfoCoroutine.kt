/*
 * Submits a verification record to the server, refreshes the record's pictures after success, and
 * emits either the server's returned detail or the caught exception as a Result.
 */
package verify

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.VerifyDetail
import com.dalverio.survey.logic.model.request.toSubmitVerifyData
import retrofit2.await

internal suspend fun LiveDataScope<Result<VerifyDetail>>.submitTestInfo(data: VerifyDetail, viewModel: VerifyDetailViewModel) {
    try {
        val response = ApiService.familyApi.submitVerify(data.toSubmitVerifyData()).await()
        viewModel.refreshPicture(data.id)
        emit(Result.success(response.data))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
