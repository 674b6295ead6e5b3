/*
 * Observes the outcome of creating an issue ticket on Issue2CreateActivity. Kind 0 passes every
 * result on to the activity's static onResultChanged. Any other kind closes the progress dialog
 * and then either reports success, posts a bus event and finishes with code 123, or shows the
 * failure's message.
 */
package app.issue;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.issue.Issue2CreateActivity;
import com.blankj.utilcode.util.BusUtils;

import kotlin.Result;

public final class IssueCreateObserver implements Observer<Result> {
    // Selects which result handler this observer runs.
    public final int kind;
    public final Issue2CreateActivity activity;

    @Override
    public final void onChanged(Result value) {
        switch (kind) {
            case 0:
                Issue2CreateActivity.onResultChanged(activity, value);
                return;
            default:
                {
                    activity.dismissDialog();
                    // Only a Result.Failure counts as failure; any other value is handled as a
                    // created ticket.
                    Object data = jc.g_2.value(value);
                    if (!(data instanceof Result.Failure)) {
                        ToastHelper.Companion.showError("工单创建成功，请等待工作人员联系！");
                        BusUtils.post("UPLOAD_TODAY_LOG", "nULl");

                        // 123 matches the request code that IssueListCreateClick passes to
                        // startActivityForResult when it opens this screen.
                        activity.setResult(123);
                        activity.finish();
                    } else {
                        Throwable error = jc.g_2.a(data);
                        String message;
                        // Uses a fixed fallback text when there is no throwable or the throwable
                        // carries no message.
                        if (error == null || (message = error.getMessage()) == null) {
                            message = "工单创建失败！";
                        }
                        ToastHelper.Companion.showError(message);
                    }
                    return;
                }
        }
    }

    public IssueCreateObserver(Issue2CreateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
