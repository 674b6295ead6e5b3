/*
 * Forwards a string to the activity's view model as submitText(it, 1). A null string is ignored,
 * and Unit is returned either way.
 */
package app.survey.callbacks;

import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddDsAiCategoryHandler extends Lambda implements Function1 {
    public final AddDsActivity activity;

    public AddDsAiCategoryHandler(AddDsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        // The argument 1 is the only difference from AddDsSubmitStringHandler, which passes 2.
        if (it != null) {
            this.activity.getViewModel().submitText(it, 1);
        }
        return Unit.INSTANCE;
    }
}
