/*
 * A ScrollView that only passes the context and attributes to the super constructor, with default
 * style attribute 0.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class FocusOnScrollview extends ScrollView {
    public FocusOnScrollview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
