package app.survey.assist

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import network.Await
import com.dalverio.survey.logic.model.response.BaseArrayResponse

// Emits the app list as a Result, or the failure if the request throws.
suspend fun LiveDataScope<Result<List<Any>>>.postApps() {
    // Failures are wrapped in Result.failure rather than thrown, so observers get both outcomes
    // through one channel.
    try {
        val baseArrayResponse: BaseArrayResponse<out Any> = Await.await(ApiService.normalApi.postApps())
        emit(Result.success(baseArrayResponse.data))
    } catch (e: java.lang.Exception) {
        emit(Result.failure<List<Any>>(e))
    }
}

/** Java form of [postApps] for `AppHelper.createLiveData(...)`: `new PostAppsContinuation(null)` is the live data's block. */
class PostAppsContinuation(completion: kotlin.coroutines.Continuation<*>?) : suspend (LiveDataScope<Result<List<Any>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<List<Any>>>) = scope.postApps()
}
