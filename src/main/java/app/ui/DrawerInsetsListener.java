/*
 * Takes the window insets for a DrawerLayout and passes them to its children. The drawer may skip
 * drawing only when there is no top inset and no background; it is then laid out again and the
 * system insets are consumed.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    public DrawerInsetsListener(DrawerLayout drawerLayout) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // The view must be the DrawerLayout itself, or this cast throws.
        DrawerLayout drawer = (DrawerLayout) v;
        boolean flag = insets.getSystemWindowInsetTop() > 0;
        drawer.setChildInsets(insets, flag);
        boolean willNotDraw = !flag && drawer.getBackground() == null;
        drawer.setWillNotDraw(willNotDraw);
        drawer.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
