/*
 * Tints the drawables shown by a view with one color: the four compound drawables of a TextView,
 * or the image of an ImageView. A null view or any other view type is left unchanged.
 */
package app.util3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lifecycle.DrawableTintTarget;
import drawables.DrawableUtils;
import kotlin.jvm.internal.Intrinsics;

public class DrawableTinter implements DrawableTintTarget {
    public DrawableTinter(int i) {
    }

    public void applyTint(View view, int color) {
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Drawable[] compoundDrawables = textView.getCompoundDrawables();
                Intrinsics.checkExpressionValueIsNotNull(compoundDrawables, "compoundDrawables");
                // Four slots follow getCompoundDrawables' left, top, right, bottom order, and
                // empty slots stay null.
                Drawable[] transformed = new Drawable[4];
                int index = 0;
                for (Drawable drawable : compoundDrawables) {
                    transformed[index++] = drawable != null ? DrawableUtils.tint(drawable, color) : null;
                }
                textView.setCompoundDrawables(transformed[0], transformed[1], transformed[2], transformed[3]);
                return;
            }
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                Drawable drawable = imageView.getDrawable();
                // An ImageView without an image stays without one.
                imageView.setImageDrawable(drawable != null ? DrawableUtils.tint(drawable, color) : null);
            }
        }
    }
}
