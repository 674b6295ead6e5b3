/*
 * Gives a view a rounded-rectangle outline that covers its current width and height with the given
 * corner radius, so clipping to the outline rounds its corners. The outline alpha is 0, so it
 * casts no shadow.
 */
package com.dalverio.base.utils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final float cornerRadius;

    public RoundOutlineProvider(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), this.cornerRadius);
        outline.setAlpha(0.0f);
    }
}
