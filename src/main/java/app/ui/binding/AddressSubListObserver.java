/*
 * Shows the list from an address query as a single-choice popup after dismissing the layout's
 * loading dialog; a null or empty list only closes the dialog. With classId 0 a pick goes to
 * AddressCitySelected, and with any other value it goes to SetAddressKvAction.
 */
package app.ui.binding;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.AddressLayout;

import java.util.List;

public final class AddressSubListObserver implements Observer {
    /**
     * Set by the creator; AddressDistrictLoader passes 0, so the popup that follows a
     * province-keyed query offers cities.
     */
    public final int classId;
    public final Context $context;
    public final AddressLayout layout;

    public AddressSubListObserver(AddressLayout addressLayout, Context context, int i) {
        this.classId = i;
        this.layout = addressLayout;
        this.$context = context;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.classId;
        AddressLayout addressLayout = this.layout;
        Context context = this.$context;
        switch (i) {
            case 0:
                List list = (List) obj;
                v8.e_2.h(addressLayout, "this$0");
                v8.e_2.h(context, "$context");
                int i2 = AddressLayout.DEFAULT_VALUE;
                // Dismissing first means the dialog is gone whether or not a popup follows.
                addressLayout.dismissDialog();
                if (!(list == null || list.isEmpty())) {
                    v8.e_2.g(list, "it");
                    PopupUtilsKt.showSingleChoiceDefault$default(context, list, false, new AddressCitySelected(addressLayout), 2);
                    return;
                }
                return;
            default:
                List list2 = (List) obj;
                v8.e_2.h(addressLayout, "this$0");
                v8.e_2.h(context, "$context");
                int i3 = AddressLayout.DEFAULT_VALUE;
                addressLayout.dismissDialog();
                if (!(list2 == null || list2.isEmpty())) {
                    v8.e_2.g(list2, "it");
                    // SetAddressKvAction receives the picked entry; this observer does not change
                    // the layout's fields itself.
                    PopupUtilsKt.showSingleChoiceDefault$default(context, list2, false, new SetAddressKvAction(addressLayout), 2);
                    return;
                }
                return;
        }
    }
}
