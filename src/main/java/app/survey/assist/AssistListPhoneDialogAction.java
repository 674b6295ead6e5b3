/*
 * Opens an input dialog that asks for the assist investigator's mobile number and hands the
 * dialog's two-argument callback to a PhoneQueryHandler bound to the same list activity.
 */
package app.survey.assist;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.other.AssistListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssistListPhoneDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final AssistListActivity activity;

    public AssistListPhoneDialogAction(AssistListActivity assistListActivity) {
        super(0);
        this.activity = assistListActivity;
    }

    @Override
    public Unit invoke() {
        // What happens with the entered number is up to PhoneQueryHandler; this action only shows
        // the dialog and returns.
        PopupUtilsKt.showInputDialog(this.activity, null, "请输入协查员手机号码", false, (kotlin.jvm.functions.Function2) new PhoneQueryHandler(this.activity), 1);
        return Unit.INSTANCE;
    }
}
