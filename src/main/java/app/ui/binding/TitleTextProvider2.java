/*
 * Hands out the title TextView of one TitleLayout through b(), the single method it provides.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.TitleLayout;
import com.dalverio.survey.R;

/**
 * Returns the tvTitle TextView of the TitleLayout, looked up again on every b() call.
 */
public final class TitleTextProvider2 extends tc.j_2 implements sc.a_2 {
    public final TitleLayout layout;

    public TitleTextProvider2(TitleLayout titleLayout) {
        super(0);
        this.layout = titleLayout;
    }

    @Override // sc.a_2
    public final Object b() {
        // findViewById gives null when the layout has no tvTitle view.
        return (TextView) this.layout.findViewById(R.id.tvTitle);
    }
}
