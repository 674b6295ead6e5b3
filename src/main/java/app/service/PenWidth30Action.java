/*
 * Sets the signature view's stroke width to 30 and makes the 30 option the only highlighted one
 * among five width containers when h is invoked. Each container holds its indicator as child 0. h
 * clears selection on the other four, sets it on the fourth, then reads the service's current
 * signature view. The result is m_2.a.
 */
package app.service;

import android.view.View;
import android.widget.FrameLayout;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.view.V2SignatureView;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class PenWidth30Action extends j_2 implements l_2 {

    public final FrameLayout width2Button;
    public final FrameLayout width8Button;
    public final FrameLayout width16Button;
    public final FrameLayout width30Button;
    /**
     * The fifth width container is only ever deselected here.
     */
    public final FrameLayout lastWidthButton;
    public final TRTCShareScreenService service;

    @Override
    public java.lang.Object h(java.lang.Object obj) {
        // The argument is only passed to e_2.h; the highlighted option does not depend on which
        // view was clicked.
        e_2.h((FrameLayout) obj, "it");
        // Only the 30px option stays marked as selected
        FrameLayout frameLayout = this.width2Button;
        View view = null;
        // A null container is skipped, and so is an empty one, since getChildAt(0) then returns
        // null.
        View width2Child = frameLayout == null ? null : frameLayout.getChildAt(0);
        if (width2Child != null) {
            width2Child.setSelected(false);
        }
        FrameLayout frameLayout2 = this.width8Button;
        View width8Child = frameLayout2 == null ? null : frameLayout2.getChildAt(0);
        if (width8Child != null) {
            width8Child.setSelected(false);
        }
        FrameLayout frameLayout3 = this.width16Button;
        View width16Child = frameLayout3 == null ? null : frameLayout3.getChildAt(0);
        if (width16Child != null) {
            width16Child.setSelected(false);
        }
        // The 30 container is dereferenced without a null check, so it must be non-null when h
        // runs.
        View selectedChild = this.width30Button.getChildAt(0);
        if (selectedChild != null) {
            selectedChild.setSelected(true);
        }
        FrameLayout frameLayout4 = this.lastWidthButton;
        if (frameLayout4 != null) {
            view = frameLayout4.getChildAt(0);
        }
        if (view != null) {
            view.setSelected(false);
        }
        // The signature view is fetched at click time; when it is null only the highlight changes
        // and no width is applied.
        V2SignatureView v2SignatureView = this.service.signatureView;
        if (v2SignatureView != null) {
            v2SignatureView.setPaintWidth(30.0f);
        }
        return m_2.a;
    }

    public PenWidth30Action(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, TRTCShareScreenService tRTCShareScreenService) {
        super(1);
        this.width2Button = frameLayout;
        this.width8Button = frameLayout2;
        this.width16Button = frameLayout3;
        // Position matters: the fourth argument is the one highlighted, so the caller must pass
        // the containers in the same order as the other width actions.
        this.width30Button = frameLayout4;
        this.lastWidthButton = frameLayout5;
        this.service = tRTCShareScreenService;
    }
}
