/*
 * Selects green in a group of six option layouts. Each time h runs, it marks the first child of
 * frameLayout2 as selected and the first children of the other five layouts as unselected. It then
 * sets the paint color of the service's signature view to R.color.green. Which layout ends up
 * selected is fixed at construction, not taken from the argument.
 */
package app.service;

import android.view.View;
import android.widget.FrameLayout;

import app.patrol.AppUtils;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.view.V2SignatureView;

public final class SignatureGreenSelector extends tc.j_2 implements sc.l_2 {
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final FrameLayout frameLayout5;
    public final FrameLayout frameLayout6;
    public final TRTCShareScreenService service;

    public SignatureGreenSelector(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, TRTCShareScreenService tRTCShareScreenService) {
        super(1);
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.service = tRTCShareScreenService;
    }

    @Override
    public Object h(Object obj) {
        // The argument must be a FrameLayout or the cast throws. Apart from the v8.e_2.h call, it
        // is unused.
        v8.e_2.h((FrameLayout) obj, "it");
        FrameLayout frameLayout = this.frameLayout;
        View childAt = frameLayout == null ? null : frameLayout.getChildAt(0);
        if (childAt != null) {
            childAt.setSelected(false);
        }
        // frameLayout2 is the only layout read without a null check, so it must be non-null. The
        // other five may be null and are then skipped.
        View childAt2 = this.frameLayout2.getChildAt(0);
        if (childAt2 != null) {
            childAt2.setSelected(true);
        }
        FrameLayout frameLayout2 = this.frameLayout3;
        View childAt3 = frameLayout2 == null ? null : frameLayout2.getChildAt(0);
        if (childAt3 != null) {
            childAt3.setSelected(false);
        }
        FrameLayout frameLayout3 = this.frameLayout4;
        View childAt4 = frameLayout3 == null ? null : frameLayout3.getChildAt(0);
        if (childAt4 != null) {
            childAt4.setSelected(false);
        }
        FrameLayout frameLayout4 = this.frameLayout5;
        View childAt5 = frameLayout4 == null ? null : frameLayout4.getChildAt(0);
        if (childAt5 != null) {
            childAt5.setSelected(false);
        }
        FrameLayout frameLayout5 = this.frameLayout6;
        View childAt6 = frameLayout5 != null ? frameLayout5.getChildAt(0) : null;
        if (childAt6 != null) {
            childAt6.setSelected(false);
        }
        // signatureView is read from the service on every call. While it is null, only the
        // selection states change.
        V2SignatureView v2SignatureView = this.service.signatureView;
        if (v2SignatureView != null) {
            // The color id is resolved through AppUtils.getColor on each call.
            v2SignatureView.setPaintColor(AppUtils.getColor(com.dalverio.survey.R.color.green));
        }
        return jc.m_2.a;
    }
}
