/*
 * Checks the registration query before the picture check. It reads the type from tvQueryType and
 * the value through EditTextHelper.readText, and shows an error toast when the length is wrong.
 * Otherwise it passes the value to VerifyDetailActivityCallbackLambda through
 * DialogUtils.showVerifyPic.
 */
package app.ixnomex.handlers;

import android.widget.TextView;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.ixnomex.MixRegistActivity;

public final class RegistSubmitClick extends tc.j_2 implements sc.l_2 {
    public final MixRegistActivity activity;

    public RegistSubmitClick(MixRegistActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object arg) {
        v8.e_2.h((TextView) arg, "it");
        MixRegistActivity owner = this.activity;
        int initFlag = MixRegistActivity.initFlag;
        CharSequence saveName = owner.getBinding().tvQueryType.getText();
        String compValue = EditTextHelper.readText(owner.getBinding().etQueryValue, null, 1);
        CharSequence compValue2 = "保单号";
        // The 报案号 type needs exactly 21 characters and 保单号 exactly 22. Any other type text skips
        // both length checks.
        if (v8.e_2.d(saveName, "报案号") && compValue.length() != 21) {
            ToastHelper.Companion.showError("请输入完整的21位报案号！");
        } else if (!v8.e_2.d(saveName, compValue2) || compValue.length() == 22) {
            // Only the value reaches the callback; the selected type is not passed on.
            DialogUtils.showVerifyPic(owner, owner, null, new VerifyDetailActivityCallbackLambda(owner, compValue));
        } else {
            ToastHelper.Companion.showError("请输入完整的22位保单号！");
        }
        return jc.m_2.a;
    }
}
