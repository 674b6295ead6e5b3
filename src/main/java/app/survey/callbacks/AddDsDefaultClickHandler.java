/*
 * Opens the activity's submit dialog on a button click with NoOpStringConsumer.INSTANCE as its
 * callback rather than AddDsSubmitStringHandler. Unlike AddDsCaptureButtonHandler, there is no
 * AI-image count check before the dialog opens.
 */
package app.survey.callbacks;

import android.widget.Button;

import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

public final class AddDsDefaultClickHandler extends Lambda implements Function1 {
    public final AddDsActivity activity;

    public AddDsDefaultClickHandler(AddDsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((Button) obj, "it");
        AddDsActivity.openSubmitDialog(this.activity, NoOpStringConsumer.INSTANCE);
        return Unit.INSTANCE;
    }
}
