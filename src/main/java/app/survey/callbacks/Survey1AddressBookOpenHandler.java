/*
 * On a TextView tap, starts AddressBookActivity from the fragment's host activity and hands it a
 * Survey1AddressBookSelectHandler, which stores the picked entry in the fragment's survey model.
 */
package app.survey.callbacks;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

public final class Survey1AddressBookOpenHandler extends Lambda implements Function1 {
    public final Survey1Fragment fragment;

    public Survey1AddressBookOpenHandler(Survey1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((TextView) obj, "it");
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null while the fragment is not attached; in that case the tap does
        // nothing and the picker is not started.
        if (activity != null) {
            AddressBookActivity.Companion.start(activity, new Survey1AddressBookSelectHandler(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
