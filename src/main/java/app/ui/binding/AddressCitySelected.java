/*
 * Handles a picked city entry: stores the KeyValue as the layout's city, resets district, town and
 * village to the empty entry, then calls setValueOrDefault$default on the layout.
 */
package app.ui.binding;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.AddressLayout;

public final class AddressCitySelected extends tc.j_2 implements sc.l_2 {
    public final AddressLayout layout;

    public AddressCitySelected(AddressLayout addressLayout) {
        super(1);
        this.layout = addressLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        KeyValue keyValue = (KeyValue) obj;
        v8.e_2.h(keyValue, "kv");
        this.layout.city = keyValue;
        // Clearing the lower levels keeps a district or village chosen under an earlier city from
        // staying attached to the new one.
        KeyValue.Companion companion = KeyValue.Companion;
        this.layout.district = companion.getEmptyKV();
        this.layout.town = companion.getEmptyKV();
        this.layout.village = companion.getEmptyKV();
        AddressLayout.setValueOrDefault$default(this.layout, false, 1);
        return jc.m_2.a;
    }
}
