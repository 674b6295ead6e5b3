/*
 * Emits three task counts: the server's total, a fixed 0, and the number of offline tasks for the
 * user. When a count's source throws, the cached per-user value from the default preferences is
 * used instead. The server total is cached again after each call.
 */
package app.viewmodel

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.survey.adapter.StringChecker
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.TaskListRequest
import util.SpUtils

/**
 * 上报检查任务数量
 */
suspend fun LiveDataScope<Array<Int>>.postTaskNumber() {
    var num: Int
    var yellowNum = 0
    with(SpUtils.getXmlSp("userSP")) {
        val userCode = this.getString("user_code") ?: ""
        val params = TaskListRequest()
        params.status =
            if (StringChecker.check("userSP", "survey_helper", null, 1, "1")) "2" else "0"
        // Only totalElements is read, so a single row per page is enough to get the count.
        params.pageSize = 1
        num = try {
            ApiService.taskList(params).data.totalElements
        } catch (e: Exception) {
            SpUtils.getDefault().getInt("${userCode}_TaskNumber", 0)
        }
        // The value is saved even when it came from the fallback, which rewrites the same cached
        // number.
        SpUtils.getDefault().saveInt("${userCode}_TaskNumber", num)
        yellowNum = try {
            AppDatabase.database.taskDao().countOfflineByUser(userCode)
        } catch (e: Exception) {
            SpUtils.getDefault().getInt("${userCode}_OfflineNumber", 0)
        }
    }
    // The middle slot is always 0.
    emit(arrayOf(num, 0, yellowNum))
}

/** Java form of [postTaskNumber] for `liveData(...)`: `new PostTaskNumberTask(null)` runs it in the live data's scope. */
class PostTaskNumberTask(completion: kotlin.coroutines.Continuation<*>?) : suspend (LiveDataScope<Array<Int>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Array<Int>>) = scope.postTaskNumber()
}
