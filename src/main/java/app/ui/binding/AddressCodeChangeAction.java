/*
 * Callback that records a picked village KeyValue on an AddressLayout, refreshes the layout, and
 * moves focus to the village input when the picked key ends in 999.
 */
package app.ui.binding;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.AddressLayout;

public final class AddressCodeChangeAction extends tc.j_2 implements sc.l_2 {
    public final AddressLayout layout;

    public AddressCodeChangeAction(AddressLayout addressLayout) {
        super(1);

        this.layout = addressLayout;
    }

    @Override
    public Object h(Object obj) {
        KeyValue kv = (KeyValue) obj;

        v8.e_2.h(kv, "kv");

        AddressLayout view = this.layout;
        view.village = kv;
        // Runs after village is assigned, so the refresh sees the new value.
        AddressLayout.setValueOrDefault(view, false, 1);

        // Case-sensitive suffix match: a key such as 123999 moves focus, while 999123 does not.
        if (kotlin.text.StringsKt.endsWith(view.village.getKey(), "999", false))
            AddressLayout.villageEditOf(view).requestFocus();

        return jc.m_2.a;
    }

}
