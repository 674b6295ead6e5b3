/*
 * Posts the task's registration number to the task-return endpoint and wraps the response data in
 * a successful Result. TaskReturnCoroutine exposes this as a no-argument suspend block.
 */
package app.tasked

import app.api2.ApiService
import retrofit2.await

suspend fun TaskedDetailViewModel.taskReturn(): Result<Any?> {
    val registNo = getRegistNo()

    val params = mapOf(
        "registNo" to registNo
    )

    // Request failures are not caught here; they propagate to the caller.
    return Result.success(ApiService.surveyApi.taskReturn(params).await().data)
}

/** [taskReturn] as a request block: `Networks.fire(context, new TaskReturnCoroutine(viewModel, null))` from Java. */
class TaskReturnCoroutine(
    private val viewModel: TaskedDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = viewModel.taskReturn()
}
