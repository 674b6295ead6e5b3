/*
 * Looks up the province TextView in a BankLayout each time b() is called. findViewById yields null
 * if R.id.tvProvince is absent.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.BankLayout;
import com.dalverio.survey.R;

public final class ProvinceViewProvider extends tc.j_2 implements sc.a_2 {
    public final BankLayout layout;

    public ProvinceViewProvider(BankLayout bankLayout) {
        super(0);
        this.layout = bankLayout;
    }

    @Override
    public Object b() {
        return (TextView) this.layout.findViewById(R.id.tvProvince);
    }
}
