/*
 * For each string passed in, resets the address through AddressLayout.setValueOrDefault with the
 * arguments false and 1. The string itself only goes to v8.e_2.h and is otherwise ignored.
 */
package app.ui.binding;

import com.dalverio.base.view.AddressLayout;

public final class AddressResetAction extends tc.j_2<kotlin.Unit> implements sc.l_2<Object, kotlin.Unit> {
    public final AddressLayout layout;

    public AddressResetAction(AddressLayout l) {
        super(1);
        this.layout = l;
    }

    @Override
    public kotlin.Unit h(Object it) {
        v8.e_2.h((String) it, "it");
        AddressLayout.setValueOrDefault(this.layout, false, 1);
        return jc.m_2.a;
    }
}
