/*
 * Click handler for the government signature panel that opens SignatureViewActivity for the
 * fragment's registNo. signType and the request code are both 400, the same code that
 * Preview4SignImageObserver type 4 passes to updateSignStatus; fromType is forwarded unchanged
 * from construction.
 */
package app.preview;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.dalverio.survey.ui.components.task.preview.Preview4Fragment;

public final class Preview4GovernmentSignAction extends tc.j_2 implements sc.l_2 {
    public final Preview4Fragment fragment;
    public final int fromType;

    public Preview4GovernmentSignAction(Preview4Fragment fragment, int fromType) {
        super(1);
        this.fragment = fragment;
        this.fromType = fromType;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((RelativeLayout) it, "it");
        Intent intent = new Intent(this.fragment.getActivity(), SignatureViewActivity.class);
        intent.putExtra("registNo", this.fragment.getViewModel().registNo);
        intent.putExtra("signType", 400);
        intent.putExtra("fromType", this.fromType);
        this.fragment.startActivityForResult(intent, 400);
        return jc.m_2.a;
    }
}
