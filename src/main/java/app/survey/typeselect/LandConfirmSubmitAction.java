/*
 * Validates the land confirmation form on click. Only when every field is filled does it hand the
 * dialog's land object to onConfirm and close the dialog. Fields are checked in a fixed order:
 * land code, name, area, contractor name, then contractor ID number.
 */
package app.survey.typeselect;

import android.widget.TextView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.view.dialog.LandConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandConfirmSubmitAction extends Lambda implements Function1 {
    public final LandConfirmDialog dialog;

    public LandConfirmSubmitAction(LandConfirmDialog landConfirmDialog) {
        super(1);
        this.dialog = landConfirmDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((TextView) view, "it");
        boolean valid = false;
        // Only the first empty field gets an error toast, so the user sees one message per click.
        // The test is length zero only, so a field holding just spaces counts as filled.
        if (this.dialog.getBinding().landCodeInput.getEditView().getText().toString().length() == 0) {
            ToastHelper.Companion.showError("请输入确权地块代码");
        } else {
            if (this.dialog.getBinding().landNameInput.getEditView().getText().toString().length() == 0) {
                ToastHelper.Companion.showError("请输入确权地块名称");
            } else {
                if (this.dialog.getBinding().landAreaInput.getEditView().getText().toString().length() == 0) {
                    ToastHelper.Companion.showError("请输入确权地块面积");
                } else {
                    if (this.dialog.getBinding().contractorNameInput.getEditView().getText().toString().length() == 0) {
                        ToastHelper.Companion.showError("请输入确权承包方姓名");
                    } else {
                        if (this.dialog.getBinding().contractorIdInput.getEditView().getText().toString().length() == 0) {
                            ToastHelper.Companion.showError("请输入确权承包方证件号码");
                        } else {
                            valid = true;
                        }
                    }
                }
            }
        }
        if (valid) {
            // syncViewData(dialog, false) runs before land is passed on, so onConfirm receives
            // land after that call. A missing onConfirm is skipped, and the dialog still closes.
            LandConfirmDialog.syncViewData(this.dialog, false);
            LandConfirmDialog landConfirmDialog = this.dialog;
            Function1<PrpcmobileLandDetailDto, Unit> function1 = landConfirmDialog.onConfirm;
            if (function1 != null) {
                function1.invoke(landConfirmDialog.land);
            }
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
