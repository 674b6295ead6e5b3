/*
 * Selects the widest stroke in a group of five option layouts. Each time h runs, it marks the
 * first child of frameLayout5 as selected and the first children of the other four layouts as
 * unselected. It then sets the service's signature view paint width to 50. The selected layout is
 * fixed at construction.
 */
package app.service;

import android.view.View;
import android.widget.FrameLayout;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.view.V2SignatureView;

public final class SignatureWidthSelector extends tc.j_2 implements sc.l_2 {
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final FrameLayout frameLayout5;
    public final TRTCShareScreenService service;

    public SignatureWidthSelector(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, TRTCShareScreenService tRTCShareScreenService) {
        super(1);
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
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
        FrameLayout frameLayout2 = this.frameLayout2;
        View childAt2 = frameLayout2 == null ? null : frameLayout2.getChildAt(0);
        if (childAt2 != null) {
            childAt2.setSelected(false);
        }
        FrameLayout frameLayout3 = this.frameLayout3;
        View childAt3 = frameLayout3 == null ? null : frameLayout3.getChildAt(0);
        if (childAt3 != null) {
            childAt3.setSelected(false);
        }
        FrameLayout frameLayout4 = this.frameLayout4;
        View childAt4 = frameLayout4 == null ? null : frameLayout4.getChildAt(0);
        if (childAt4 != null) {
            childAt4.setSelected(false);
        }
        // frameLayout5 is the only layout read without a null check, so it must be non-null. The
        // other four may be null.
        View childAt5 = this.frameLayout5.getChildAt(0);
        if (childAt5 != null) {
            childAt5.setSelected(true);
        }
        // While signatureView is null, only the selection states change.
        V2SignatureView v2SignatureView = this.service.signatureView;
        if (v2SignatureView != null) {
            v2SignatureView.setPaintWidth(50.0f);
        }
        return jc.m_2.a;
    }
}
