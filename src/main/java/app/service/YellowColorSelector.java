/*
 * Marks the yellow swatch as the chosen pen color and sets the signature view's paint to the
 * yellow color resource when h is invoked with a clicked swatch. Each of the six swatch containers
 * holds its indicator as child 0. h clears the selected state on the other five, sets it on the
 * yellow one, then reaches through the shared service for its current signature view. The result
 * of h is m_2.a.
 */
package app.service;

import android.view.View;
import android.widget.FrameLayout;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.view.V2SignatureView;
import com.dalverio.survey.R;

import app.patrol.AppUtils;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class YellowColorSelector extends j_2 implements l_2 {

    public final FrameLayout firstColorButton;
    public final FrameLayout secondColorButton;
    public final FrameLayout accentColorButton;
    public final FrameLayout yellowColorButton;
    public final FrameLayout purpleColorButton;
    public final FrameLayout blackColorButton;
    /**
     * The signature view is read from this service each time h runs, not at construction, so when
     * it is null only the swatch states change.
     */
    public final TRTCShareScreenService service;

    @Override
    public java.lang.Object h(java.lang.Object obj) {
        // The passed view is only handed to e_2.h; the marked swatch is always the yellow field,
        // whichever view was clicked.
        FrameLayout clickedButton = (FrameLayout) obj;
        e_2.h(clickedButton, "it");
        // Only the yellow swatch stays marked as selected
        FrameLayout frameLayout = this.firstColorButton;
        View childAt = null;
        // A null container is skipped, and so is an empty one, since getChildAt(0) then returns
        // null.
        View firstChild = frameLayout == null ? null : frameLayout.getChildAt(0);
        if (firstChild != null) {
            firstChild.setSelected(false);
        }
        FrameLayout frameLayout2 = this.secondColorButton;
        View secondChild = frameLayout2 == null ? null : frameLayout2.getChildAt(0);
        if (secondChild != null) {
            secondChild.setSelected(false);
        }
        FrameLayout frameLayout3 = this.accentColorButton;
        View accentChild = frameLayout3 == null ? null : frameLayout3.getChildAt(0);
        if (accentChild != null) {
            accentChild.setSelected(false);
        }
        // The yellow container is dereferenced without a null check, so it must be non-null when h
        // runs or a NullPointerException is thrown.
        View selectedChild = this.yellowColorButton.getChildAt(0);
        if (selectedChild != null) {
            selectedChild.setSelected(true);
        }
        FrameLayout frameLayout4 = this.purpleColorButton;
        View purpleChild = frameLayout4 == null ? null : frameLayout4.getChildAt(0);
        if (purpleChild != null) {
            purpleChild.setSelected(false);
        }
        FrameLayout frameLayout5 = this.blackColorButton;
        if (frameLayout5 != null) {
            childAt = frameLayout5.getChildAt(0);
        }
        if (childAt != null) {
            childAt.setSelected(false);
        }
        V2SignatureView v2SignatureView = this.service.signatureView;
        if (v2SignatureView != null) {
            v2SignatureView.setPaintColor(AppUtils.getColor(R.color.yellow));
        }
        return m_2.a;
    }

    public YellowColorSelector(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, TRTCShareScreenService tRTCShareScreenService) {
        super(1);
        this.firstColorButton = frameLayout;
        this.secondColorButton = frameLayout2;
        this.accentColorButton = frameLayout3;
        // Arguments bind to fields by position: the fourth container is the one this class marks,
        // so passing swatches in another order highlights the wrong one.
        this.yellowColorButton = frameLayout4;
        this.purpleColorButton = frameLayout5;
        this.blackColorButton = frameLayout6;
        this.service = tRTCShareScreenService;
    }
}
