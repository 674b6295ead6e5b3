/*
 * Callback that sets the InsurancePreViewActivity loading dialog's text to each string it
 * receives.
 */
package insurance.preview;

import com.dalverio.insurance.ui.preview.InsurancePreViewActivity;

public final class PreviewLoadingLambda extends tc.j_2<kotlin.Unit> implements sc.l_2<String, kotlin.Unit> {
    public final InsurancePreViewActivity activity;

    public PreviewLoadingLambda(InsurancePreViewActivity insurancePreViewActivity) {
        super(1);
        this.activity = insurancePreViewActivity;
    }

    @Override
    public kotlin.Unit h(String obj) {
        String content = (String) obj;
        v8.e_2.h(content, "it");
        this.activity.setLoadingDialogContent(content);
        return jc.m_2.a;
    }
}
