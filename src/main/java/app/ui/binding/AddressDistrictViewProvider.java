/*
 * Deferred view lookup: each invoke runs findViewById for tvDistrict in the given AddressLayout
 * and casts it to TextView, returning null if no such view exists yet.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.AddressLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressDistrictViewProvider extends Lambda implements Function0 {
    public final AddressLayout layout;

    public AddressDistrictViewProvider(AddressLayout addressLayout) {
        super(0);
        this.layout = addressLayout;
    }

    @Override
    public Object invoke() {
        return (TextView) this.layout.findViewById(com.dalverio.survey.R.id.tvDistrict);
    }
}
