/*
 * Returns the layout's R.id.redDot view cast to TextView each time b is called, running
 * findViewById again on every call.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.BankLayout;
import com.dalverio.survey.R;

public final class BankRedDotProvider extends tc.j_2 implements sc.a_2 {
    public final BankLayout layout;

    public BankRedDotProvider(BankLayout bankLayout) {
        super(0);
        this.layout = bankLayout;
    }

    @Override // sc.a_2
    public final Object b() {
        return (TextView) this.layout.findViewById(R.id.redDot);
    }
}
