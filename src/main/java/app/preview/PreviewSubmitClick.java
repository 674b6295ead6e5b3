/*
 * Click handler for the preview's submit button that clears isReturn and then acts on surveyType:
 * "1" goes to step 3, "9" goes to step 5, and "2" submits the audit with an empty reason unless
 * taskStatus is "6" or "8", in which case it shows an error toast. Any other surveyType does
 * nothing.
 */
package app.preview;

import android.widget.Button;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;

public final class PreviewSubmitClick extends tc.j_2 implements sc.l_2 {
    public final PreviewActivity activity;

    public PreviewSubmitClick(PreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((Button) it, "it");
        this.activity.getViewModel().isReturn = false;
        String str = this.activity.getViewModel().surveyType;
        // 49, 50 and 57 are the hash codes of the one-character strings "1", "2" and "9", and
        // equals confirms each match; surveyType must be non-null for hashCode to be called.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    PreviewActivity.goToStep(this.activity, 3, false, null, 6);
                    break;
                }
                break;
            case 50:
                if (str.equals("2")) {
                    if (!v8.e_2.d(this.activity.getViewModel().taskStatus, "6") && !v8.e_2.d(this.activity.getViewModel().taskStatus, "8")) {
                        this.activity.submitAudit("", false);
                        break;
                    } else {
                        ToastHelper.Companion.showError("待农户确认,不能操作");
                        break;
                    }
                }
                break;
            case 57:
                if (str.equals("9")) {
                    PreviewActivity.goToStep(this.activity, 5, false, null, 4);
                    break;
                }
                break;
        }
        return jc.m_2.a;
    }
}
