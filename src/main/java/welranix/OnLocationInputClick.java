/*
 * Opens the coordinate input dialog from the map drawing screen, unless the view model has source
 * "1" together with an empty idOrYbId. In that case a toast asks the user to select a policy first
 * instead. Coordinates confirmed in the dialog are passed on to OnLatLngsSelected.
 */
package welranix;

import android.widget.LinearLayout;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.view.dialog.LocationInputDialog;
import com.lxj.xpopup.core.BasePopupView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnLocationInputClick extends Lambda implements Function1 {
    public OnLocationInputClick(BaseMapDrawActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
        BaseMapDrawActivity activity = this.activity;
        int code = BaseMapDrawActivity.REQUEST_CODE;
        // Blocks only when both conditions hold, an empty id and source "1"; any other source
        // opens the dialog even without an id.
        if (!(activity.getViewModel().getIdOrYbId().length() == 0) || !Intrinsics.areEqual(this.activity.getViewModel().getSource(), "1")) {
            BaseMapDrawActivity mapActivity = this.activity;
            Function1 callback = new OnLatLngsSelected(mapActivity);
            Intrinsics.checkNotNullParameter(mapActivity, "<this>");
            com.lxj.xpopup.core.PopupInfo info = new com.lxj.xpopup.core.PopupInfo();
            // Back presses and outside touches both leave this dialog open.
            info.isDismissOnBackPressed = Boolean.FALSE;
            info.isDismissOnTouchOutside = Boolean.FALSE;
            BasePopupView view = new LocationInputDialog(mapActivity, callback);
            view.popupInfo = info;
            view.show();
        } else {
            ToastHelper.Companion.showError("请先选择保单");
        }
        return Unit.INSTANCE;
    }

    public final BaseMapDrawActivity activity;
}
