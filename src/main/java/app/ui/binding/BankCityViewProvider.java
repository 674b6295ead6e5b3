/*
 * Supplier that looks up the tvCity TextView inside the given BankLayout on every call to b(),
 * returning null if the layout has no view with that ID.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.BankLayout;

public final class BankCityViewProvider extends tc.j_2 implements sc.a_2 {

    public final BankLayout layout;

    public BankCityViewProvider(BankLayout bankLayout) {
        super(0);

        this.layout = bankLayout;
    }

    @Override
    public Object b() {
        return (TextView) this.layout.findViewById(com.dalverio.survey.R.id.tvCity);
    }

}
