/*
 * Looks up the title TextView in an ExpandLayout each time b() is called. The result is null if
 * R.id.tvTitle is absent.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.ExpandLayout;
import com.dalverio.survey.R;

public final class TitleTextProvider extends tc.j_2 implements sc.a_2 {
    public final ExpandLayout layout;

    public TitleTextProvider(ExpandLayout e) {
        super(0);
        this.layout = e;
    }

    @Override
    public Object b() {
        return (TextView) this.layout.findViewById(R.id.tvTitle);
    }
}
