/*
 * Turns a loaded region list into a single-choice popup on an AddressLayout and stores the chosen
 * item as that layout's village.
 */
package app.ui.binding;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.AddressLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of the regions loaded for the chosen town (kind 2): the dialog closes on every result,
 * and a non-empty list lets the user pick the village from it.
 */
public final class VerifyDetailActivityCallbackLambda implements Observer {
    public final int kind;
    /**
     * The context the choice popup is shown in.
     */
    public final Context $context;
    public final AddressLayout layout;

    public VerifyDetailActivityCallbackLambda(AddressLayout addressLayout, Context context, int i) {
        this.kind = i;
        this.layout = addressLayout;
        this.$context = context;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value must be a List or null. Any other type makes this cast throw.
        List list = (List) obj;
        AddressLayout addressLayout = this.layout;
        addressLayout.dismissDialog();
        // Null and empty lists stop here, after the dialog has closed, so no popup opens.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Items must be KeyValue entries, since the pick is stored as the village.
        PopupUtilsKt.showSingleChoiceDefault$default(this.$context, list, false, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object picked) {
                addressLayout.village = (KeyValue) picked;
                // Called after village is set, so it works with the new choice.
                AddressLayout.setValueOrDefault(addressLayout, false, 1);
                return Unit.INSTANCE;
            }
        }, 2);
    }
}
