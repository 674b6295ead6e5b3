/*
 * View model holding the task detail, a data list, a keyword, a registration number and a string
 * list for a survey screen. submitKeyValue launches SubmitKeyValueBlock on the IO dispatcher in
 * the view model scope, but only once taskDetail and dataList are both set; otherwise the call
 * does nothing. isRiskHandleMatch passes the task's risk code and handle unit code to
 * CommonUtils.isAddDsType, with empty strings for any that are missing.
 */
package app.survey.callbacks;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class SurveyCacheViewModel extends ViewModel {

    public TaskDetailResponse taskDetail;

    public List<? extends Object> dataList;
    public String keyword = "";
    /**
     * Must be set before getRegisNo is called, since getRegisNo does not return null.
     */
    public String regisNo;
    public androidx.lifecycle.x_2<List<JsonObject>> resultLiveData = new androidx.lifecycle.x_2<>();
    public final List<String> stringList = new ArrayList();

    public final void submitKeyValue(KeyValue keyValue) {
        TaskDetailResponse taskDetailResponse = this.taskDetail;
        // Without taskDetail or dataList the submission is skipped and the key value is not kept
        // for later.
        if (taskDetailResponse != null) {
            List<? extends Object> list = this.dataList;
            if (list != null) {
                // The coroutine gets the task detail and list as they are at launch time, so later
                // reassignment of the fields does not affect a running submission.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitKeyValueBlock(this, taskDetailResponse, keyValue, list, null));
            }
        }
    }

    public final String getRegisNo() {
        String str = this.regisNo;
        if (str != null) {
            return str;
        }
        v8.e_2.t("regisNo");
        throw null;
    }

    public final boolean isRiskHandleMatch() {
        TaskDetailResponse taskDetailResponse = this.taskDetail;
        String str = "";
        // A missing task detail or risk code becomes an empty string; the null and 1 arguments go
        // to orDefaultEmpty as they stand.
        String orDefaultEmpty = CommonUtils.orDefaultEmpty(taskDetailResponse == null ? null : taskDetailResponse.getRiskCode(), null, 1);
        TaskDetailResponse taskDetailResponse2 = this.taskDetail;
        // The handle unit code falls back to an empty string when the detail or the code is null.
        if (taskDetailResponse2 != null) {
            str = taskDetailResponse2.getHandleunitcode();
            if (str == null) {
                str = "";
            }
        }
        return CommonUtils.isAddDsType(orDefaultEmpty, str);
    }
}
