/*
 * Click handler for a TextView on Remote1Fragment. It opens AddressBookActivity from the
 * fragment's host activity and passes an AddressBookSelectCallback, so the entry picked there ends
 * up in the view model's selectedAddressBook.
 */
package remote.task;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class OpenAddressBookClickListener extends Lambda implements Function1 {
    public final Remote1Fragment fragment;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((TextView) obj, "it");
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached; the click is then ignored
        // instead of crashing.
        if (activity != null) {
            AddressBookActivity.Companion.start(activity, new AddressBookSelectCallback(this.fragment));
        }
        return Unit.INSTANCE;
    }

    public OpenAddressBookClickListener(Remote1Fragment remote1Fragment) {
        super(1);
        this.fragment = remote1Fragment;
    }
}
