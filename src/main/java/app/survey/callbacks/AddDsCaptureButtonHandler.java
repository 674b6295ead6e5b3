/*
 * Opens the submit dialog only when the AI-image rule is met: either the view model does not
 * require AI images, or the image adapter holds at least two entries. A string from the dialog
 * then goes to submitText with 2 through AddDsSubmitStringHandler.
 */
package app.survey.callbacks;

import android.widget.Button;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

public final class AddDsCaptureButtonHandler extends Lambda implements Function1 {
    public final AddDsActivity activity;

    public AddDsCaptureButtonHandler(AddDsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((Button) obj, "it");
        // Example: with aiRequired true and one adapter entry, the error toast is shown and no
        // dialog opens; with two entries the dialog opens.
        if (this.activity.getViewModel().aiRequired && this.activity.getImageAdapter().getData().size() < 2) {
            ToastHelper.Companion.showError("请至少拍摄一张AI图片");
        } else {
            AddDsActivity activity = this.activity;
            AddDsActivity.openSubmitDialog(activity, new AddDsSubmitStringHandler(activity));
        }
        return Unit.INSTANCE;
    }
}
