/*
 * Handles a search click on an AddressLayout. With no town chosen, it shows an error toast.
 * Otherwise it shows the layout's dialog and loads regions for the chosen town.
 */
package app.ui.binding;

import android.content.Context;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AddressLayout;

public final class AddressSearchClick extends tc.j_2<kotlin.Unit> implements sc.l_2<Object, kotlin.Unit> {
    public final AddressLayout layout;

    public final Context context;

    public AddressSearchClick(AddressLayout l, Context c) {
        super(1);
        this.layout = l;
        this.context = c;
    }

    @Override
    public kotlin.Unit h(Object o) {
        // A town is required here because its key is the second argument of loadRegions below.
        if (v8.e_2.d(this.layout.town, KeyValue.Companion.getEmptyKV())) {
            ToastHelper.Companion.showError("请选择区镇");
        } else {
            this.layout.showDialog();
            // The result is observed against the layout's activity, and the callback receives the
            // layout and the context to act on it.
            AddressLayout.viewModelOf(this.layout).loadRegions("5", this.layout.town.getKey()).observe(AddressLayout.activityOf(this.layout), new VerifyDetailActivityCallbackLambda(this.layout, this.context, 2));
        }
        return jc.m_2.a;
    }
}
