/*
 * Maps a LiveData trigger to a network request for TaskDetailViewModel, and the constant type
 * picks which request starts. Every branch reads the current registration number from
 * registNoInput, turns it into text with String.valueOf, and hands a coroutine to Networks.fire on
 * the IO dispatcher. Type 0 starts JsRequestCoroutine. Type 1 starts PostHouseHoldDataCoroutine
 * with the policy number from the current task detail. Any other type sets loadingState to true
 * before it starts RemoteDataCoroutine.
 */
package app.survey.task2;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;

import app.api.Networks;
import app.survey.request.JsRequestCoroutine;
import app.repository.async.PostHouseHoldDataCoroutine;
import app.repository.async.RemoteDataCoroutine;
import kotlin.Result;
import v8.e_2;

public final class CaseRequestFunction implements n.a_2 {
    public final int type;
    public final TaskDetailViewModel viewModel;

    public CaseRequestFunction(TaskDetailViewModel taskDetailViewModel, int i2) {
        this.type = i2;
        this.viewModel = taskDetailViewModel;
    }

    @Override
    public final Object a(Object obj) {
        String str;
        switch (this.type) {
            case 0:
                TaskDetailViewModel taskDetailViewModel = this.viewModel;
                e_2.h(taskDetailViewModel, "this$0");
                // The trigger value passed in is ignored; String.valueOf yields "null" when
                // registNoInput has no value yet.
                return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new JsRequestCoroutine(String.valueOf(taskDetailViewModel.registNoInput.getValue()), null));
            case 1:
                TaskDetailViewModel taskDetailViewModel2 = this.viewModel;
                e_2.h(taskDetailViewModel2, "this$0");
                Result<TaskDetailBean> detailResult = taskDetailViewModel2.taskDetail.getValue();
                if (detailResult != null) {
                    // Takes the detail only when the Result holds a success, so a failed load is
                    // treated like a missing detail.
                    TaskDetailBean taskDetailBean = (TaskDetailBean) (jc.g_2.value(detailResult) instanceof Result.Failure ? null : jc.g_2.value(detailResult));
                    if (taskDetailBean != null) {
                        PolicyInfoResponse info = taskDetailBean.getPolicy();
                        if (info == null || (str = info.getPolicyNo()) == null) {
                            str = "";
                        }
                        return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new PostHouseHoldDataCoroutine(String.valueOf(taskDetailViewModel2.registNoInput.getValue()), str, null));
                    }
                }
                // Reached when no detail is loaded or the load failed, so the request is still
                // sent, with an empty policy number.
                str = "";
                return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new PostHouseHoldDataCoroutine(String.valueOf(taskDetailViewModel2.registNoInput.getValue()), str, null));
            default:
                TaskDetailViewModel taskDetailViewModel3 = this.viewModel;
                e_2.h(taskDetailViewModel3, "this$0");
                // Loading is marked as true before the remote request starts; this branch does not
                // reset it.
                taskDetailViewModel3.loadingState.setValue(Boolean.TRUE);
                return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new RemoteDataCoroutine(String.valueOf(taskDetailViewModel3.registNoInput.getValue()), null));
        }
    }
}
