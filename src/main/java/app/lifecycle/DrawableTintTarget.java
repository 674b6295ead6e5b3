/*
 * Single-method callback: given a view and a color int, tint it.
 */
package app.lifecycle;

import android.view.View;

/**
 * Tints the drawables a view shows with one color.
 */
public interface DrawableTintTarget {
    void applyTint(View view, int color);
}
