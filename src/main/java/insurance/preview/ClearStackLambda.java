/*
 * A single shared callback that finishes the insurance preview, insurance and insurance-create
 * activities, in that order, when invoked. PreviewResultObserver passes INSTANCE to
 * showMessageDialog after a successful submission.
 */
package insurance.preview;

import com.dalverio.insurance.ui.InsuranceCreateActivity;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import com.dalverio.insurance.ui.preview.InsurancePreViewActivity;

public final class ClearStackLambda extends tc.j_2 implements sc.a_2 {
    public static final ClearStackLambda INSTANCE = new ClearStackLambda();

    public ClearStackLambda() {
        super(0);
    }

    @Override
    public Object b() {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(InsurancePreViewActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(InsuranceActivity.class);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(InsuranceCreateActivity.class);
        return jc.m_2.a;
    }
}
