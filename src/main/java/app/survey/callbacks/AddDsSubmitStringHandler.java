/*
 * Callback that AddDsCaptureButtonHandler gives to openSubmitDialog. A non-null string goes to the
 * view model as submitText(it, 2), and a null one is dropped.
 */
package app.survey.callbacks;

import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddDsSubmitStringHandler extends Lambda implements Function1 {
    public final AddDsActivity activity;

    public AddDsSubmitStringHandler(AddDsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        if (it != null) {
            // Passing 2 is what separates this path from the submitText(it, 1) call in
            // AddDsAiCategoryHandler.
            this.activity.getViewModel().submitText(it, 2);
        }
        return Unit.INSTANCE;
    }
}
