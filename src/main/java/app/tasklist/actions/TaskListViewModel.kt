/*
 * Holds the task list screen's state. requestTaskList builds a TaskListRequest from the filter,
 * status and page number and posts it into taskListRequest, and pages then switches to the source
 * that TaskListPagesSource gives for that request. loadingState and showLoading are one object, so
 * the action functions that set loadingState update both names. postTaskTurnHandle returns its own
 * liveData, run on the IO dispatcher, that emits the turnHandle data or the failure.
 */
package app.tasklist.actions

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import app.survey.adapter.StringChecker
import com.dalverio.base.utils.CommonUtils
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.request.TaskListFilter
import com.dalverio.survey.logic.model.request.TaskListRequest
import com.dalverio.survey.logic.model.response.PageModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import retrofit2.await

class TaskListViewModel : ViewModel() {

    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    /** The same live data as [loadingState], under the name the send-to-mini observer uses. */
    @JvmField
    val showLoading = loadingState

    val taskListRequest = MutableLiveData<TaskListRequest>()

    /**
     * Starts with an empty registration number and insured name and a date range built by
     * CommonUtils; requestTaskList copies all four fields into each request.
     */
    @JvmField
    var filter = TaskListFilter(
        "",
        "",
        CommonUtils.formatDateDefault(CommonUtils.dateFromNow(-1, 0, 0, 6), null, 1),
        CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7), null, 1),
    )


    /**
     * Each requestTaskList call overwrites this, so it records only whether the latest request was
     * a load-more.
     */
    var isLoadMore = false
    /**
     * Each new value in taskListRequest makes pages switch to the source TaskListPagesSource gives
     * for that request, so only the latest request's result reaches observers.
     */
    @JvmField
    val pages: LiveData<Result<PageModel<TaskResponse>>> =
        Transformations.switchMap(taskListRequest, TaskListPagesSource(this))

    @JvmField
    val toastState = MutableLiveData<Boolean>()
    var autoLoad = true

    var currentPage = 1

    // Status of the tasks to query, depending on the survey helper flag in preferences
    val status = if (StringChecker.check("userSP", "survey_helper", null, 1,"1")) "2" else "0"

    fun postTaskTurnHandle(registNo: String, handle: String?) = liveData(Dispatchers.IO) {
        try {
            val map = mapOf(
                "registNo" to registNo,
                "userCode" to UserPrefs.getCurrentUserCode(),
                "handle" to handle,
            )
            val result = ApiService.surveyApi.turnHandle(map).await()
            emit(Result.success(result.data))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }

    fun requestTaskList(isLoadMore: Boolean){
        this.isLoadMore = isLoadMore
        val request = TaskListRequest()
        // A fresh load always asks for page 1; a load-more sends currentPage as it stands, and
        // nothing in this class increments it.
        request.currentPage = if (isLoadMore) currentPage else 1
        request.status = status
        request.registNo = filter.registNo
        request.insuredName = filter.insuredName
        request.startTime = filter.startTime
        request.endTime = filter.endTime
        Log.d("dev","未完成任务的请求参数" + Gson().toJson(request))
        // postValue lets this run on any thread, but if several requests are posted before the
        // main thread handles them, only the last one reaches pages.
        taskListRequest.postValue(request)
    }

}
