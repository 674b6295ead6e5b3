/*
 * Observes two LiveData streams of the report main screen, picked by kind: kind 0 shows a chosen
 * KeyValue in the leader-type select field, and any other kind handles a policy query result by
 * closing the loading dialog and then filling the policy adapter or clearing it with an error
 * toast.
 */
package app.report.handlers;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import jc.g_2;
import v8.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 报案主界面——LiveData 观察者。
 */
public final class ReportObserver implements Observer {

    /**
     * Only 0 selects the KeyValue branch; every other value takes the policy-result branch, so the
     * object given to onChanged must match the kind.
     */
    public final int kind;
    public final ReportMainActivity activity;

    public ReportObserver(ReportMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: /* 选择结果回显 */ {
                ReportMainActivity activity = this.activity;
                KeyValue value = (KeyValue) it;
                e_2.h(activity, "this$0");
                ((SelectLayout) activity.getBinding().leaderTypeSelect).setText(value.getValue());
                break;
            }
            default: /* 保单查询结果 */ {
                ReportMainActivity activity = this.activity;
                kotlin.Result result = (kotlin.Result) it;
                e_2.h(activity, "this$0");
                activity.dismissDialog();
                e_2.g(result, "it");
                Object resultValue = jc.g_2.value(result);
                boolean failed = resultValue instanceof kotlin.Result.Failure;
                if (!failed) {
                    List list = (List) (failed ? null : resultValue);
                    if (list != null) {
                        activity.getPolicyAdapter().setNewInstance(list);
                    }
                } else {
                    // On failure the adapter is reset to an empty list so policies from an earlier
                    // query stop showing; the toast uses the exception message, falling back to a
                    // fixed text when there is no throwable or it has no message.
                    activity.getPolicyAdapter().setNewInstance(new ArrayList<>());
                    ToastUtils2.ToastHolder toast = ToastUtils2.Companion;
                    Throwable e = g_2.a(jc.g_2.value(result));
                    String message;
                    if (e == null || (message = e.getMessage()) == null) {
                        message = "保单查询失败";
                    }
                    toast.showError(message);
                }
                break;
            }
        }
    }
}
