/*
 * Stand-in for XPopup's ScaleAlphaAnimator (com.lxj.xpopup, served only from JitPack): the body grows
 * and fades in on show, and shrinks and fades out on dismiss.
 */
package com.lxj.xpopup.animator;

import android.view.View;

public class ScaleAlphaAnimator extends PopupAnimator {

    public ScaleAlphaAnimator(View targetView, int animationDuration) {
        super(targetView, animationDuration);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
        targetView.setScaleX(0.85f);
        targetView.setScaleY(0.85f);
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(animationDuration).start();
    }
}
