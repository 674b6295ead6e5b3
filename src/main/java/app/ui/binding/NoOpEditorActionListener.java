/*
 * Editor-action listener that never consumes the action. It returns false, so the TextView's
 * default handling still runs.
 */
package app.ui.binding;

import android.view.KeyEvent;
import android.widget.TextView;

public final class NoOpEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final NoOpEditorActionListener instance = new NoOpEditorActionListener();

    @Override
    public final boolean onEditorAction(TextView tv, int i, KeyEvent ke) {
        return false;
    }
}
