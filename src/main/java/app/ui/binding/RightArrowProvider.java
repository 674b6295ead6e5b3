/*
 * Looks up the right-arrow ImageView in an ExpandLayout each time b() is called. The result is
 * null if R.id.rightArrow is absent.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.dalverio.base.view.ExpandLayout;
import com.dalverio.survey.R;

public final class RightArrowProvider extends tc.j_2 implements sc.a_2 {
    public final ExpandLayout layout;

    public RightArrowProvider(ExpandLayout e) {
        super(0);
        this.layout = e;
    }

    @Override
    public Object b() {
        return (ImageView) this.layout.findViewById(R.id.rightArrow);
    }
}
