/*
 * Sends the view model's familyInfo to the survey API, suspends until the response arrives, and
 * posts either the first agriDtos record or a failure into the given LiveData. Assigning value
 * requires the main thread, so invoke must run on a main-thread dispatcher.
 */
package app.preview

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api2.ApiService
import com.dalverio.survey.logic.model.response.FamilyInfoResponse
import com.google.gson.Gson
import retrofit2.await

internal class FamilyInfoQueryCoroutine(
        private val viewModel: PreviewViewModel,
        private val liveData: MutableLiveData<Result<FamilyInfoResponse>>
) {
    suspend fun invoke() {
        try {
            Log.d("dev", Gson().toJson(viewModel.familyInfo))
            val response = ApiService.surveyApi.queryFamilyInfo(viewModel.familyInfo).await()
            val data = response.data

            val list = data.agriDtos
            // A null or empty list becomes a failure, so success always carries a record. Records
            // after the first are dropped.
            if (list == null || list.isEmpty()) {
                liveData.value = Result.failure(Exception("回访信息为空"))
            } else {
                liveData.value = Result.success(list.first())
            }
        } catch (e: Exception) {
            // Any exception from the request, await or response access becomes a failure result
            // instead of reaching the caller.
            liveData.value = Result.failure(e)
        }
    }
}
