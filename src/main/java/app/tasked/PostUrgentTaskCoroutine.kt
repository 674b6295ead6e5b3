package app.tasked

import androidx.lifecycle.MutableLiveData
import app.api2.ApiService
import retrofit2.await

/**
 * Never throws an Exception. Success and failure both arrive as a Result on resultLiveData, and
 * postValue allows calling off the main thread.
 */
suspend fun postUrgentTask(reason:String, registNo:String, resultLiveData:MutableLiveData<Result<String>>){
    try {
        ApiService.surveyApi.urgentTask(hashMapOf("reason" to reason,"registNo" to registNo)).await()
        resultLiveData.postValue(Result.success("案件加急申请成功,后台将尽快处理"))//申请加急成功
    } catch (e :Exception) {
        resultLiveData.postValue(Result.failure(e))
    }
}
