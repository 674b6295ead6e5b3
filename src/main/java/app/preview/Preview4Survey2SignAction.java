/*
 * Click handler for the second surveyor's signature panel that opens SignatureViewActivity for the
 * fragment's registNo. signType and the request code are both 150, the same code that
 * Preview4SignImageObserver type 2 passes to updateSignStatus; fromType is forwarded unchanged
 * from construction.
 */
package app.preview;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.dalverio.survey.ui.components.task.preview.Preview4Fragment;

public final class Preview4Survey2SignAction extends tc.j_2 implements sc.l_2 {
    public final Preview4Fragment fragment;
    public final int fromType;

    public Preview4Survey2SignAction(Preview4Fragment fragment, int fromType) {
        super(1);
        this.fragment = fragment;
        this.fromType = fromType;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((RelativeLayout) it, "it");
        Intent intent = new Intent(this.fragment.getActivity(), SignatureViewActivity.class);
        intent.putExtra("registNo", this.fragment.getViewModel().registNo);
        intent.putExtra("signType", 150);
        intent.putExtra("fromType", this.fromType);
        this.fragment.startActivityForResult(intent, 150);
        return jc.m_2.a;
    }
}
