/*
 * Handles the two buttons of JiajiDialogFragment, with behaviour chosen by the id given at
 * construction: id 0 validates and confirms, and any other id cancels. Confirmation reads the
 * fragment's reason (written by JiajiReasonSetter), its minLength and its pay checkbox. Both paths
 * close the dialog through getDialog().
 */
package app.survey.typeselect;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.view.dialog.JiajiDialogFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class JiajiDialogClickListener implements View.OnClickListener {
    public final int id;
    public final JiajiDialogFragment fragment;

    public JiajiDialogClickListener(JiajiDialogFragment jiajiDialogFragment, int id) {
        this.id = id;
        this.fragment = jiajiDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                JiajiDialogFragment jiajiDialogFragment = this.fragment;
                int defaultValue = JiajiDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(jiajiDialogFragment, "this$0");
                // A reason shorter than minLength, including an empty one, only shows an error
                // toast naming minLength, and the dialog stays open. Length counts characters, so
                // spaces count toward the minimum.
                if (jiajiDialogFragment.reason.length() < jiajiDialogFragment.minLength) {
                    ToastHelper.Companion.showError("请至少输入" + jiajiDialogFragment.minLength + "个字加急原因!");
                } else {
                    Function2 onConfirm = jiajiDialogFragment.onConfirm;
                    String str = jiajiDialogFragment.reason;
                    CheckBox checkBox = jiajiDialogFragment.payCheckBox;
                    if (checkBox != null) {
                        // onConfirm receives the reason and whether the pay checkbox is ticked,
                        // and the dialog closes only after it returns. If the checkbox was never
                        // bound, an uninitialized-property exception is thrown instead and nothing
                        // is confirmed.
                        onConfirm.invoke(str, Boolean.valueOf(checkBox.isChecked()));
                        Dialog dialog = jiajiDialogFragment.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogPayCb");
                        throw null;
                    }
                }
                return;
            default:
                JiajiDialogFragment jiajiDialogFragment2 = this.fragment;
                int defaultValue2 = JiajiDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(jiajiDialogFragment2, "this$0");
                // onCancel runs before the dismiss; when getDialog() returns null the dismiss is
                // simply skipped.
                jiajiDialogFragment2.onCancel.invoke();
                Dialog dialog2 = jiajiDialogFragment2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
