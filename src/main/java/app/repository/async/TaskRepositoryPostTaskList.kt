/*
 * Loads a task page from the network and caches it. When the network path throws and usingDb is
 * set, it builds the page from cached tasks of the current user; otherwise it returns the failure.
 */
package app.repository.async

import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.request.TaskListRequest
import com.dalverio.survey.logic.model.response.PageModel

class TaskRepositoryPostTaskList(
    private val request: TaskListRequest,
    private val usingDb: Boolean
) {
    suspend operator fun invoke(): Result<PageModel<TaskResponse>> {
        val taskDao = AppDatabase.getDatabase().taskDao()
        return try {
            //网络加载
            val data = ApiService.taskList(request).data
            // Only page 1 calls deleteOfflineByUser for the current user before inserting.
            if (request.currentPage == 1) {
                taskDao.deleteOfflineByUser(UserPrefs.getCurrentUserCode())
            }
            taskDao.insertTasks(data.content)
            data.network = true
            Result.success(data)
        } catch (e: Exception) {
            // Day values get " 00:00:00" and " 23:59:59" so both end days are fully covered.
            // pageSize 20 with currentPage 3 reads offset 40, and a null currentPage counts as 1.
            // The first PageModel argument is true when fewer than pageSize rows came back.
            if (usingDb) {
                val data = taskDao.findTasksPage(
                    "%${request.registNo}%",
                    "%${request.insuredName}%",
                    "${request.startTime} 00:00:00",
                    "${request.endTime} 23:59:59",
                    request.pageSize,
                    request.pageSize * ((request.currentPage ?: 1) - 1),
                    UserPrefs.getCurrentUserCode()
                )
                return Result.success(
                    PageModel(data.size != request.pageSize, -1, data, false)
                )
            }
            //失败
            Result.failure(e)
        }
    }
}
