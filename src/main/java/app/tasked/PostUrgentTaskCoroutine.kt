/*
 * Sends an urgent-task request for a case and reports the outcome through a LiveData: a fixed
 * success message, or the caught exception as a failure. PostUrgentTaskCoroutine wraps the same
 * call as a suspend lambda that takes a CoroutineScope.
 */
package app.tasked

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.api2.ApiService
import retrofit2.await

suspend fun postUrgentTask(reason:String, registNo:String, resultLiveData:MutableLiveData<Result<String>>){
    try {
        ApiService.surveyApi.urgentTask(hashMapOf("reason" to reason,"registNo" to registNo)).await()
        resultLiveData.postValue(Result.success("案件加急申请成功,后台将尽快处理"))//申请加急成功
    } catch (e :Exception) {
        // postValue lets this run off the main thread, and observers get the value on the main
        // thread.
        resultLiveData.postValue(Result.failure(e))
    }
}

/**
 * [postUrgentTask] as a coroutine block: `new PostUrgentTaskCoroutine(reason, registNo, liveData, null)`
 * launches it from Java.
 */
class PostUrgentTaskCoroutine(
    private val reason: String,
    private val registNo: String,
    private val resultLiveData: MutableLiveData<Result<String>>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        postUrgentTask(reason, registNo, resultLiveData)
    }
}
