/*
 * Callback that stores a picked town on an AddressLayout, resets the village to the empty KeyValue
 * and then refreshes the layout.
 */
package app.ui.binding;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.AddressLayout;

public final class SetAddressKvAction extends tc.j_2 implements sc.l_2 {

    public final AddressLayout layout;

    public SetAddressKvAction(AddressLayout view) {
        super(1);

        this.layout = view;
    }

    @Override
    public Object h(Object obj) {
        KeyValue kv = (KeyValue) obj;

        v8.e_2.h(kv, "kv");

        AddressLayout view = this.layout;
        view.town = kv;
        // Clears the village so that no village chosen before this town change survives it; the
        // refresh below then sees both updates.
        view.village = KeyValue.Companion.getEmptyKV();
        AddressLayout.setValueOrDefault(view, false, 1);

        return jc.m_2.a;
    }
}
