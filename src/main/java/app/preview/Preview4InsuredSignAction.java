/*
 * Click handler for the insured signature panel that opens SignatureViewActivity with signType and
 * request code 200, the code used by Preview4SignImageObserver type 0 and by
 * InsureSignImgSaveCoroutine's picType2. The screen opens only when the view model's surveyType is
 * "1"; any other type shows an error toast instead.
 */
package app.preview;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.dalverio.survey.ui.components.task.preview.Preview4Fragment;

public final class Preview4InsuredSignAction extends tc.j_2 implements sc.l_2 {
    public final Preview4Fragment fragment;
    public final int fromType;

    public Preview4InsuredSignAction(Preview4Fragment fragment, int fromType) {
        super(1);
        this.fragment = fragment;
        this.fromType = fromType;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((RelativeLayout) it, "it");
        if (v8.e_2.d(this.fragment.getViewModel().surveyType, "1")) {
            Intent intent = new Intent(this.fragment.getActivity(), SignatureViewActivity.class);
            intent.putExtra("registNo", this.fragment.getViewModel().registNo);
            intent.putExtra("signType", 200);
            intent.putExtra("fromType", this.fromType);
            this.fragment.startActivityForResult(intent, 200);
        } else {
            ToastHelper.Companion.showError("非现场查勘方式不能由查勘员签字!");
        }
        return jc.m_2.a;
    }
}
