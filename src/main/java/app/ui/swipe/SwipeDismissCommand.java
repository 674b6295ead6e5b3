/*
 * Accessibility action that dismisses a view the way SwipeDismissBehavior would, without a
 * gesture.
 */
package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SwipeDismissCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior bar) {
        this.behavior = bar;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        int dismissToLeft = 0;
        // Returns false without moving anything when the behavior refuses this view.
        if(!this.behavior.canSwipeDismissView(view)) {
            return false;
        }

        // Layout direction 1 is right-to-left
        boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int direction = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(this.behavior);
        // Direction 0 in RTL or 1 in LTR leaves to the left; any other case, including direction
        // 2, leaves to the right.
        if(direction == 0 && rtl || direction == 1 && !rtl) {
            dismissToLeft = 1;
        }

        int width = view.getWidth();
        // Offsets by the full width, e.g. a 300 px view in LTR with direction 0 moves +300, fully
        // off its slot.
        ViewCompat.offsetLeftAndRight(view, dismissToLeft != 0 ? -width : width);

        view.setAlpha(0f);
        SwipeDismissBehavior.OnDismissListener listener = this.behavior.getListener();
        if(listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }
}
