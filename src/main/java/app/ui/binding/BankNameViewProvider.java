/*
 * Supplier that looks up the tvBankName TextView inside the given BankLayout on every call to b(),
 * returning null if the layout has no view with that ID.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.BankLayout;

public final class BankNameViewProvider extends tc.j_2 implements sc.a_2 {

    public final BankLayout layout;

    public BankNameViewProvider(BankLayout view) {
        super(0);

        this.layout = view;
    }

    @Override
    public Object b() {
        return (TextView) this.layout.findViewById(com.dalverio.survey.R.id.tvBankName);
    }

}
