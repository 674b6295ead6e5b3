/*
 * Shows the PolicyLandDialog given at construction with a fresh PopupInfo of default settings; the
 * activity argument is not stored.
 */
package welranix;

import com.dalverio.survey.ui.components.map.TopoPolicyListActivity;
import com.dalverio.survey.ui.view.dialog.PolicyLandDialog;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLandDialogAction extends Lambda implements Function0 {

    public ShowLandDialogAction(TopoPolicyListActivity policyListActivity, PolicyLandDialog policyLandDialog) {
        super(0);
        this.dialog = policyLandDialog;
    }

    @Override
    public Object invoke() {
        com.lxj.xpopup.core.PopupInfo info = new com.lxj.xpopup.core.PopupInfo();
        // The dialog type checks below leave info untouched, so every dialog kind ends up with the
        // same default settings.
        BasePopupView popupView = dialog;
        if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
            boolean positionPopup = popupView instanceof PositionPopupView;
        }
        // Assigning a new PopupInfo replaces whatever settings the dialog held before show is
        // called.
        popupView.popupInfo = info;
        popupView.show();
        return Unit.INSTANCE;
    }

    public final PolicyLandDialog dialog;

}
