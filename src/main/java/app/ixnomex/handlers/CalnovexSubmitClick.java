/*
 * Checks the ear tag screen's query before the picture check. It reads the type from tvQueryType
 * and the value through EditTextHelper.readText. On success it passes both to
 * CalnovexSubmitCallback through DialogUtils.showVerifyPic; otherwise it shows an error toast.
 */
package app.ixnomex.handlers;

import android.widget.TextView;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.ixnomex.MixCalnovexActivity;

public final class CalnovexSubmitClick extends tc.j_2 implements sc.l_2 {
    public final MixCalnovexActivity activity;

    public CalnovexSubmitClick(MixCalnovexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object arg) {
        v8.e_2.h((TextView) arg, "it");
        MixCalnovexActivity owner = this.activity;
        int initFlag = MixCalnovexActivity.initFlag;
        // This is the label text CalnovexSelectHandler wrote, so it is one of the calnovexTypes
        // values once a choice has been made.
        String queryType = owner.getBinding().tvQueryType.getText().toString();
        String queryValue = EditTextHelper.readText(owner.getBinding().etQueryValue, null, 1);
        // The 耳标号 branch only rejects an empty value. The 保单号 type needs exactly 22 characters, so
        // 21 falls to the last error. Any other text in tvQueryType goes to the verify step with
        // no length check.
        if (v8.e_2.d(queryType, "耳标号") && queryValue.length() == 0) {
            ToastHelper.Companion.showError("请输入电子耳标号！");
        } else if (!v8.e_2.d(queryType, "保单号") || queryValue.length() == 22) {
            // Both the value and the selected type are handed to CalnovexSubmitCallback.
            DialogUtils.showVerifyPic(owner, owner, null, new CalnovexSubmitCallback(owner, queryValue, queryType));
        } else {
            ToastHelper.Companion.showError("请输入完整的22位保单号！");
        }
        return jc.m_2.a;
    }
}
