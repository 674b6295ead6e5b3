/*
 * Starts the first step of the address picker. It shows the layout's dialog, calls the view
 * model's loadDistricts with "1" and an empty string, and observes the result on the layout's
 * activity with AddressListObserver variant 0. That variant offers the entries as province
 * choices.
 */
package app.ui.binding;

import android.content.Context;

import com.dalverio.base.view.AddressLayout;

public final class AddressDataLoader extends tc.j_2<kotlin.Unit> implements sc.l_2<Object, kotlin.Unit> {
    public final Context $context;
    public final AddressLayout layout;

    public AddressDataLoader(AddressLayout addressLayout, Context context) {
        super(1);
        this.layout = addressLayout;
        this.$context = context;
    }

    @Override // sc.l_2
    public final kotlin.Unit h(Object obj) {
        AddressLayout addressLayout = this.layout;
        Context context = this.$context;
        int i = AddressLayout.DEFAULT_VALUE;
        addressLayout.showDialog();
        AddressLayout.viewModelOf(addressLayout).loadDistricts("1", "").observe(AddressLayout.activityOf(addressLayout), new AddressListObserver(addressLayout, context, 0));
        return jc.m_2.a;
    }
}
