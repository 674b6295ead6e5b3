/*
 * Looks up the toolbar title TextView in a ToolbarLayout each time b() is called. The result is
 * null if R.id.toolbarTitle is absent.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

public final class ToolbarTitleProvider extends tc.j_2 implements sc.a_2 {
    public final ToolbarLayout layout;

    public ToolbarTitleProvider(ToolbarLayout toolbarLayout) {
        super(0);
        this.layout = toolbarLayout;
    }

    @Override
    public Object b() {
        return (TextView) this.layout.findViewById(R.id.toolbarTitle);
    }
}
