/*
 * Looks up the address EditText inside an AddressLayout each time b() is called, with nothing
 * cached. findViewById yields null if R.id.etAddress is not in that layout.
 */
package app.ui.binding;

import android.widget.EditText;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.survey.R;

public final class AddressEditTextProvider extends tc.j_2 implements sc.a_2 {
    public final AddressLayout layout;

    /**
     * Passes 0 to the tc.j_2 constructor and keeps the layout that b() searches.
     */
    public AddressEditTextProvider(AddressLayout addressLayout) {
        super(0);
        this.layout = addressLayout;
    }

    @Override
    public Object b() {
        return (EditText) this.layout.findViewById(R.id.etAddress);
    }
}
