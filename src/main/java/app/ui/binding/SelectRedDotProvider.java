/*
 * Returns the layout's R.id.redDot view cast to TextView on each call to b, looking it up with
 * findViewById every time instead of caching it.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.R;

public final class SelectRedDotProvider extends tc.j_2 implements sc.a_2 {
    public final SelectLayout layout;

    public SelectRedDotProvider(SelectLayout selectLayout) {
        super(0);
        this.layout = selectLayout;
    }

    @Override // sc.a_2
    public final Object b() {
        return (TextView) this.layout.findViewById(R.id.redDot);
    }
}
