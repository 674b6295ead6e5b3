/*
 * Receives the return reason typed into the input dialog opened by ReturnReasonClick and submits
 * the audit with that text and true; the popup view argument is received but not otherwise used.
 */
package app.preview;

import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.lxj.xpopup.core.BasePopupView;

public final class ReturnReasonCallback extends tc.j_2 implements sc.p_2 {
    public final PreviewActivity activity;

    public ReturnReasonCallback(PreviewActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object l(Object reason, Object popupView) {
        String text = (String) reason;
        BasePopupView view = (BasePopupView) popupView;
        v8.e_2.h(text, "s");
        v8.e_2.h(view, "$noName_1");
        int flag = PreviewActivity.FLAG;
        this.activity.submitAudit(text, true);
        return jc.m_2.a;
    }
}
