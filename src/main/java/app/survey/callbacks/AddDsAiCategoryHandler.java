package app.survey.callbacks;

import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import jc.Unit;
import sc.Function1;
import app.util.collections.Lambda;

public final class AddDsAiCategoryHandler extends Lambda implements Function1 {
    public final AddDsActivity activity;

    public AddDsAiCategoryHandler(AddDsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Null input is ignored. Non-null text goes to submitText with 1, where
        // AddDsSubmitStringHandler passes 2.
        String it = (String) obj;
        if (it != null) {
            this.activity.getViewModel().submitText(it, 1);
        }
        return Unit.INSTANCE;
    }
}
