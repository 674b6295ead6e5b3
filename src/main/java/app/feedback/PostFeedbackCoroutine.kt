package app.feedback

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

/** Posts the view model's feedback request and emits the response data, or the failure. */
class PostFeedbackCoroutine(val viewModel: FeedBackViewModel, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend operator fun invoke(collector: LiveDataScope<Result<Any?>>) {
        try {
            val result = ApiService.earApi.postFeedback(viewModel.request).await()
            collector.emit(Result.success(result.data))
        } catch (e: Exception) {
            collector.emit(Result.failure(e))
        }
    }
}
