/*
 * Loads the entries under the chosen city and offers them as district choices, or shows an error
 * toast when no city has been picked.
 */
package app.ui.binding;

import android.content.Context;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AddressLayout;

public final class AddressStreetLoader extends tc.j_2<kotlin.Unit> implements sc.l_2<Object, kotlin.Unit> {
    public final Context $context;
    public final AddressLayout layout;

    public AddressStreetLoader(AddressLayout addressLayout, Context context) {
        super(1);
        this.layout = addressLayout;
        this.$context = context;
    }

    @Override // sc.l_2
    public final kotlin.Unit h(Object obj) {
        AddressLayout addressLayout = this.layout;
        Context context = this.$context;
        // When v8.e_2.d holds for the city and the empty KeyValue, the toast asks the user to pick
        // a city and no query starts.
        if (v8.e_2.d(addressLayout.city, KeyValue.Companion.getEmptyKV())) {
            ToastHelper.Companion.showError("请选择城市");
        } else {
            addressLayout.showDialog();
            // Queries with "3" and the city's key; AddressListObserver variant 1 sends the pick to
            // AddressDistrictSelected.
            AddressLayout.viewModelOf(addressLayout).loadDistricts("3", addressLayout.city.getKey()).observe(AddressLayout.activityOf(addressLayout), new AddressListObserver(addressLayout, context, 1));
        }
        return jc.m_2.a;
    }
}
