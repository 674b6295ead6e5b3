package app.tasklist.actions

import androidx.lifecycle.MutableLiveData
import app.api2.ApiService
import retrofit2.await

suspend fun updateCheckNature(
    registNo: String,
    nature: String,
    resultLiveData: MutableLiveData<String>
) {
    val map = hashMapOf(
        "registNo" to registNo,
        "checkNature" to nature
    )
    try {
        ApiService.surveyApi.updateCheckNature(map).await()
        // setValue must run on the main thread.
        resultLiveData.value = "success"
    } catch (e: Exception) {
        // The exception message may be null, so observers can receive null.
        resultLiveData.value = e.message
    }
}
