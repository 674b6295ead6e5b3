/*
 * Returns the layout's R.id.btnRight view cast to TextView on each call to b, looking it up with
 * findViewById every time instead of caching it.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

public final class ToolbarRightProvider extends tc.j_2 implements sc.a_2 {
    public final ToolbarLayout layout;

    public ToolbarRightProvider(ToolbarLayout toolbarLayout) {
        super(0);
        this.layout = toolbarLayout;
    }

    @Override // sc.a_2
    public final Object b() {
        return (TextView) this.layout.findViewById(R.id.btnRight);
    }
}
