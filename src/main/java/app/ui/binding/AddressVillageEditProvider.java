/*
 * Deferred view lookup: each invoke runs findViewById for etVillage in the given AddressLayout and
 * casts it to EditText, returning null if no such view exists yet.
 */
package app.ui.binding;

import android.widget.EditText;

import com.dalverio.base.view.AddressLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressVillageEditProvider extends Lambda implements Function0 {
    public final AddressLayout layout;

    public AddressVillageEditProvider(AddressLayout addressLayout) {
        super(0);
        this.layout = addressLayout;
    }

    @Override
    public Object invoke() {
        return (EditText) this.layout.findViewById(com.dalverio.survey.R.id.etVillage);
    }
}
