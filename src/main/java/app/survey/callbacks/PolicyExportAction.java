/*
 * A no-argument callback bound to a SurveyActivity. Each invocation starts a dial through
 * PhoneUtils and returns Unit.INSTANCE.
 */
package app.survey.callbacks;

import kotlin.jvm.internal.Lambda;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.PhoneUtils;

public final class PolicyExportAction extends Lambda implements Function0 {
    /**
     * The activity is read on every invocation, so the number used is whatever the view model
     * holds at click time.
     */
    public final SurveyActivity activity;

    public PolicyExportAction(SurveyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Dials the farmer's phone number from the view model, first passing it through orDefaultEmpty.
        PhoneUtils.dial(CommonUtils.orDefaultEmpty(this.activity.getViewModel().phoneNumber, null, 1));
        return Unit.INSTANCE;
    }

}
