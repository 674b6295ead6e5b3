/*
 * Click handler for the return button that sets the view model's isReturn, where
 * PreviewSubmitClick clears it, and opens an input dialog whose entered reason
 * ReturnReasonCallback submits.
 */
package app.preview;

import android.widget.Button;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;

public final class ReturnReasonClick extends tc.j_2 implements sc.l_2 {
    public final PreviewActivity activity;

    public ReturnReasonClick(PreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((Button) it, "it");
        this.activity.getViewModel().isReturn = true;
        PopupUtilsKt.showInputDialog(this.activity, null, "请输入退回原因", false, new ReturnReasonCallback(this.activity), 5);
        return jc.m_2.a;
    }
}
