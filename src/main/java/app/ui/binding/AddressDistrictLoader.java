/*
 * Loads the entries under the chosen province and offers them as city choices, or shows an error
 * toast when no province has been picked yet.
 */
package app.ui.binding;

import android.content.Context;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AddressLayout;

public final class AddressDistrictLoader extends tc.j_2<kotlin.Unit> implements sc.l_2<Object, kotlin.Unit> {
    public final Context $context;
    public final AddressLayout layout;

    public AddressDistrictLoader(AddressLayout addressLayout, Context context) {
        super(1);
        this.layout = addressLayout;
        this.$context = context;
    }

    @Override // sc.l_2
    public final kotlin.Unit h(Object obj) {
        AddressLayout addressLayout = this.layout;
        Context context = this.$context;
        // When v8.e_2.d holds for the province and the empty KeyValue, the toast asks the user to
        // pick a province and nothing is loaded.
        if (v8.e_2.d(addressLayout.province, KeyValue.Companion.getEmptyKV())) {
            ToastHelper.Companion.showError("请选择省份");
        } else {
            addressLayout.showDialog();
            // The second argument is the chosen province's key. AddressSubListObserver variant 0
            // closes the dialog and sends the pick to AddressCitySelected.
            AddressLayout.viewModelOf(addressLayout).loadDistricts("2", addressLayout.province.getKey()).observe(AddressLayout.activityOf(addressLayout), new AddressSubListObserver(addressLayout, context, 0));
        }
        return jc.m_2.a;
    }
}
