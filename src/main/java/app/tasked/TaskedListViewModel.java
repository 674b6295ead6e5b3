/*
 * Holds the filter and paging state of the task list and turns each loadTasks call into a
 * TaskListRequest. Setting that request on requestLiveData makes the switchMap built in the
 * constructor run ApiRequestHandler.TASK_LIST for it. taskListLiveData then passes the resulting
 * page of TaskResponse items to its observers.
 */
package app.tasked;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlin.Result;
import app.survey.adapter.StringChecker;
import app.runtime.ApiRequestHandler;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.request.TaskListFilter;
import com.dalverio.survey.logic.model.request.TaskListRequest;
import com.dalverio.survey.logic.model.response.PageModel;

public final class TaskedListViewModel extends ViewModel {
   public boolean refreshing;
   public final MutableLiveData<Boolean> enabled;
   public final MutableLiveData<TaskListRequest> requestLiveData;
   public LiveData<Result<PageModel<TaskResponse>>> taskListLiveData;
   public MutableLiveData<Boolean> busy;
   public int pageNo;
   public String status;
   public TaskListFilter filter;

   public final void loadTasks(boolean refresh) {
      // refreshing records which kind of load was last asked for; with refresh true the request
      // asks for pageNo, otherwise for page 1.
      this.refreshing = refresh;
      TaskListRequest request = new TaskListRequest();
      request.setCurrentPage(refresh ? this.pageNo : 1);
      request.setStatus(this.status);
      request.setRegistNo(this.filter.getRegistNo());
      request.setInsuredName(this.filter.getInsuredName());
      request.setStartTime(this.filter.getStartTime());
      request.setEndTime(this.filter.getEndTime());
      // Setting the value is the only trigger for a new request; loadTasks itself makes no call.
      this.requestLiveData.setValue(request);
   }

   public TaskedListViewModel() {
      // The default filter has an empty registNo and insuredName, with start and end times built
      // by CommonUtils date helpers and formatted by formatDateDefault.
      this.filter = new TaskListFilter("", "", CommonUtils.formatDateDefault(CommonUtils.dateFromNow$default(-1, 0, 0, 6), (String)null, 1), CommonUtils.formatDateDefault(CommonUtils.dateFromNow$default(0, 0, 0, 7), (String)null, 1));
      this.enabled = new MutableLiveData<>();
      this.requestLiveData = new MutableLiveData<>();
      // switchMap runs only while taskListLiveData has an active observer, and each new request
      // replaces the previous source, so results of an older request stop arriving.
      this.taskListLiveData = Transformations.switchMap(this.requestLiveData, request -> (LiveData<Result<PageModel<TaskResponse>>>) ApiRequestHandler.TASK_LIST.invoke(request));
      this.busy = new MutableLiveData<>();
      this.pageNo = 1;
      // status is "3" when StringChecker.check returns true and "1" otherwise, and each request
      // copies it.
      this.status = StringChecker.check("userSP", "survey_helper", (String)null, 1, "1") ? "3" : "1";
   }
}
