/*
 * Stores text typed for the village into an AddressLayout's village value, then has the layout
 * refresh itself through setValueOf.
 */
package app.ui.binding;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.AddressLayout;

public final class AddressInputListener extends tc.j_2<kotlin.Unit> implements sc.l_2<Object, kotlin.Unit> {
    public final AddressLayout layout;

    public AddressInputListener(AddressLayout l) {
        super(1);
        this.layout = l;
    }

    @Override
    public kotlin.Unit h(Object o) {
        String s = (String) o;
        v8.e_2.h(s, "it");
        // When village matches the companion's empty KeyValue, a new KeyValue built with two empty
        // strings takes its place first. That way setValue below writes into a fresh object rather
        // than the one that matched.
        if (v8.e_2.d(this.layout.village, KeyValue.Companion.getEmptyKV())) {
            this.layout.village = new KeyValue("","",null,false,false,28,null);
        }

        this.layout.village.setValue(s);
        AddressLayout.setValueOf(this.layout, false);
        return jc.m_2.a;
    }
}
