/*
 * Receives the list from an address query and shows it as a single-choice popup, with classId
 * choosing which step the pick feeds. Each variant first dismisses the layout's loading dialog, so
 * a null or empty list only closes the dialog and shows no popup.
 */
package app.ui.binding;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.AddressLayout;

import java.util.List;

public final class AddressListObserver implements Observer {
    /**
     * Set by the creator: 0 after the first query (province pick, from AddressDataLoader) and 1
     * after the city-keyed query (district pick, from AddressStreetLoader). Any other value hands
     * the pick to AddressCodeChangeAction.
     */
    public final int classId;
    public final Context $context;
    public final AddressLayout layout;

    public AddressListObserver(AddressLayout addressLayout, Context context, int i) {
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
                // Dismissed before the empty check so the dialog never stays up when no entries
                // come back.
                addressLayout.dismissDialog();
                if (!(list == null || list.isEmpty())) {
                    v8.e_2.g(list, "it");
                    // Example: a list of three provinces opens a popup of three rows, and tapping
                    // one runs AddressProvinceSelected with that entry.
                    PopupUtilsKt.showSingleChoiceDefault$default(context, list, false, new AddressProvinceSelected(addressLayout), 2);
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj;
                v8.e_2.h(addressLayout, "this$0");
                v8.e_2.h(context, "$context");
                addressLayout.dismissDialog();
                if (!(list2 == null || list2.isEmpty())) {
                    v8.e_2.g(list2, "it");
                    PopupUtilsKt.showSingleChoiceDefault$default(context, list2, false, new AddressDistrictSelected(addressLayout), 2);
                    return;
                }
                return;
            default:
                List list3 = (List) obj;
                v8.e_2.h(addressLayout, "this$0");
                v8.e_2.h(context, "$context");
                addressLayout.dismissDialog();
                if (!(list3 == null || list3.isEmpty())) {
                    v8.e_2.g(list3, "it");
                    PopupUtilsKt.showSingleChoiceDefault$default(context, list3, false, new AddressCodeChangeAction(addressLayout), 2);
                }
                return;
        }
    }
}
