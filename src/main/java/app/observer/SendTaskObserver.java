/*
 * Unwraps the farmer query result of one task, then reports an error, sends the task to the only
 * farmer found, or lets the user pick among several. The loading flag of the activity's view model
 * is cleared on every path except the single-farmer one.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

import java.util.ArrayList;
import java.util.List;

import app.tasklist.actions.FarmerBindAction;

/**
 * Observes the farmers loaded for sending a task to the mini-program. No farmer means the household
 * is not registered; one farmer is sent directly; several are offered in a single-choice list.
 */
public final class SendTaskObserver implements Observer {
    public final TaskListActivity activity;
    public final TaskResponse task;

    public SendTaskObserver(TaskListActivity activity, TaskResponse task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onChanged(Object result) {
        Object value = jc.g_2.value(result);
        Throwable error = jc.g_2.a(value);
        if (error != null) {
            this.activity.getViewModel().loadingState.setValue(Boolean.FALSE);
            String message = error.getMessage();
            // A Throwable without a message falls back to the generic failure text.
            ToastHelper.Companion.show(message != null ? message : "操作失败");
            return;
        }
        List<FarmerModel> farmers = (List<FarmerModel>) value;
        if (farmers == null || farmers.isEmpty()) {
            this.activity.getViewModel().loadingState.setValue(Boolean.FALSE);
            ToastHelper.Companion.show("当前分户未注册小程序！");
            return;
        }
        // The send request's own observer clears the loading state.
        if (farmers.size() == 1) {
            this.activity.selectFarmer(this.task, farmers.get(0));
            return;
        }
        // Cleared here, before the list is shown, because the next step waits on the user instead
        // of a request.
        this.activity.getViewModel().loadingState.setValue(Boolean.FALSE);
        ArrayList<KeyValue> choices = new ArrayList<>(farmers.size());
        for (FarmerModel farmer : farmers) {
            // Each farmer becomes one choice keyed by its farmer id and labelled with the name and
            // then the phone in brackets, so name A with phone 1 reads A[1].
            KeyValue keyValue = new KeyValue(farmer.getFarmerId(), farmer.getFarmerName() + "[" + farmer.getFarmerPhone() + "]", null, false, false, 28, null);
            // The model rides on the choice, so the picked entry still carries the whole farmer,
            // not only its id and label.
            keyValue.setAny(farmer);
            choices.add(keyValue);
        }
        PopupUtilsKt.showSingleChoice(this.activity, choices, false, new FarmerBindAction(this.activity, this.task));
    }
}
