package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.TaskListRequest
import com.dalverio.survey.logic.model.response.PageModel

/**
 * 协程
 */
suspend fun postTaskedList(
    data: TaskListRequest
): Result<PageModel?> {
    // Uses ApiService.taskList directly without await; null data still counts as success.
    return Result.success(ApiService.taskList(data).data)
}
