package app.tasked

import android.util.Log
import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.logic.model.response.TaskStatus
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

/**
 * Reads the status of the case; any exception is emitted as a failure.
 * `new PostTaskStatusCoroutine(args, null)` runs it from Java through `liveData(...)`.
 */
class PostTaskStatusCoroutine(
    private val viewModel: TaskedDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<TaskStatus>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<TaskStatus>>) {
        try {
            val params = mapOf("registNo" to viewModel.getRegistNo())
            scope.emit(Result.success(ApiService.surveyApi.submitTaskStatus(params).await().data))
        } catch (e: Exception) {
            scope.emit(Result.failure(e))
        }
    }
}

/**
 * Loads the photos the insured supplied through the mini-program into miniFillImages. Once they
 * are loaded, loaded stays true and refreshImages does not ask again; a failure leaves it false so
 * the next refresh retries. `new SearchImageFromMiniCoroutine(args, null)` runs it from Java
 * through `launch(...)`.
 */
class SearchImageFromMiniCoroutine(
    private val viewModel: TaskedDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val images = ApiService.surveyApi.searchImageFromMini(viewModel.getRegistNo()).await().data
            // Runs off the main thread, so the list is posted.
            viewModel.miniFillImages.postValue(images)
            viewModel.loaded = true
        } catch (e: Exception) {
            Log.e("SearchImageFromMini", "loading the mini-program photos failed", e)
        }
    }
}
