package app.tasklist.actions

import androidx.lifecycle.MutableLiveData
import app.api2.ApiService
import kotlinx.coroutines.CoroutineScope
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
        // Runs off the main thread, so the value is posted.
        resultLiveData.postValue("success")
    } catch (e: Exception) {
        // The exception message may be null, so observers can receive null.
        resultLiveData.postValue(e.message)
    }
}

/** Java form of [updateCheckNature] for `launch(...)`: `new UpdateCheckNature(args, null)` runs it with the arguments. */
class UpdateCheckNature(
    private val registNo: String,
    private val nature: String,
    private val resultLiveData: MutableLiveData<String>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateCheckNature(registNo, nature, resultLiveData)
}
