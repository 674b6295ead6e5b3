/*
 * Receives the AddressBook picked on the address book screen and stores it in the view model's
 * selectedAddressBook live data, so every observer of that value is notified of the choice.
 */
package remote.task;

import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class AddressBookSelectCallback extends Lambda implements Function1 {
    public final Remote1Fragment fragment;

    @Override
    public Object invoke(Object obj) {
        AddressBook it = (AddressBook) obj;
        Intrinsics.h(it, "it");
        // setValue only works on the main thread, so this callback must be invoked there.
        this.fragment.getViewModel().selectedAddressBook.setValue(it);
        return Unit.INSTANCE;
    }

    public AddressBookSelectCallback(Remote1Fragment remote1Fragment) {
        super(1);
        this.fragment = remote1Fragment;
    }
}
