/*
 * Callback for a key-value choice. It puts the chosen value into the TextView tagged
 * "bankAccountType" inside the fragment binding's first layout.
 */
package app.survey.callbacks;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;

import app.binding.ChooseDialogBinding;

public final class Survey2BankAccountTypeUpdater extends tc.j_2 implements sc.l_2 {
    public final Survey2Fragment fragment;

    public Survey2BankAccountTypeUpdater(Survey2Fragment survey2Fragment) {
        super(1);
        fragment = survey2Fragment;
    }

    @Override
    public Object h(Object obj) {
        KeyValue keyValue = (KeyValue) obj;
        v8.e_2.h(keyValue, "keyValue");
        ChooseDialogBinding chooseDialogBinding = this.fragment.binding;
        // A null binding ends this path without touching any view; the throw null after the call
        // raises NullPointerException if reached.
        if (chooseDialogBinding == null) {
            v8.e_2.t("binding");
            throw null;
        } else if (!v8.e_2.d(((TextView) ((LinearLayout) chooseDialogBinding.first).findViewWithTag("bankAccountType")).getText().toString(), keyValue.getValue())) {
            ((TextView) ((LinearLayout) chooseDialogBinding.first).findViewWithTag("bankAccountType")).setText(keyValue.getValue());
            return jc.m_2.a;
        } else {
            return jc.m_2.a;
        }
    }
}
