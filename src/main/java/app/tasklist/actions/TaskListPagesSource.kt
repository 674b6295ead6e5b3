/*
 * Maps each task list request to a new LiveData that emits the repository's single page result.
 */
package app.tasklist.actions

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.repository.async.TaskRepositoryPostTaskList
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.request.TaskListRequest
import com.dalverio.survey.logic.model.response.PageModel
import kotlinx.coroutines.Dispatchers

/**
 * Source of [TaskListViewModel.pages] for one request: loads the page from the server, or from the
 * offline cache when the server cannot be reached, on the IO dispatcher.
 */
class TaskListPagesSource(private val viewModel: TaskListViewModel) :
    Function<TaskListRequest, LiveData<Result<PageModel<TaskResponse>>>> {
    /**
     * Each call builds a fresh LiveData. Its block starts when that LiveData gets an active
     * observer, and it runs off the main thread.
     */
    override fun apply(request: TaskListRequest): LiveData<Result<PageModel<TaskResponse>>> =
        liveData(Dispatchers.IO) {
            // The cast is unchecked, so a result of another type would fail only where the page is
            // read.
            @Suppress("UNCHECKED_CAST")
            emit(TaskRepositoryPostTaskList(request, true)() as Result<PageModel<TaskResponse>>)
        }
}
