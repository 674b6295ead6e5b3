/*
 * Supplies the DistrictViewModel through a ViewModelProvider scoped to the owner returned by
 * AddressLayout.activityOf. Every layout in the same owner therefore shares one instance instead
 * of getting a new one per call.
 */
package app.ui.binding;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.view.AddressLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.viewmodel3.DistrictViewModel;

public final class AddressViewModelProvider extends Lambda implements Function0 {
    public final AddressLayout layout;

    public AddressViewModelProvider(AddressLayout addressLayout) {
        super(0);
        this.layout = addressLayout;
    }

    @Override
    public Object invoke() {
        AddressLayout addressLayout = this.layout;
        return (DistrictViewModel) new ViewModelProvider(AddressLayout.activityOf(addressLayout)).get(DistrictViewModel.class);
    }
}
