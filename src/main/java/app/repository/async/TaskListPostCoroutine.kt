package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.request.TaskListRequest
import com.dalverio.survey.logic.model.response.PageModel

/**
 * 协程
 */
suspend fun postTaskedList(
    data: TaskListRequest
): Result<PageModel<TaskResponse>?> {
    // Uses ApiService.taskList directly without await; null data still counts as success.
    return Result.success(ApiService.taskList(data).data)
}

/** Java form of [postTaskedList] for `fire(...)`: `new TaskListPostCoroutine(args, null)` runs it with the arguments. */
class TaskListPostCoroutine(private val data: TaskListRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = postTaskedList(data)
}
