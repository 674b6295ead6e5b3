/*
 * Submits the task status for the view model's registNo and emits the outcome into a LiveData
 * scope, which Java code reaches through PostTaskStatusCoroutine and createLiveData.
 */
package app.tasked

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import yd.k_2

suspend fun LiveDataScope<Result<Any?>>.postTaskStatus(viewModel: TaskedDetailViewModel) {
    try {
        val bean = k_2.a(
                ApiService.surveyApi.submitTaskStatus(
                        hashMapOf(
                                "registNo" to viewModel.registNo
                        )
                )
        )
        emit(Result.success(bean.data))
    } catch (e: Exception) {
        // Failures are emitted rather than thrown, so observers receive a Result either way.
        emit(Result.failure(e))
    }
}

/** [postTaskStatus] as the live data's block: `new PostTaskStatusCoroutine(viewModel, null)` runs it from Java through `createLiveData(...)`. */
class PostTaskStatusCoroutine(
    private val viewModel: TaskedDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) = scope.postTaskStatus(viewModel)
}
