package app.survey.callbacks;

import kotlin.jvm.internal.Lambda;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.PolicyExporter;

public final class PolicyExportAction extends Lambda implements Function0 {
    public final SurveyActivity activity;

    public PolicyExportAction(SurveyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Exports using the view model's case number, first passing it through orDefaultEmpty.
        PolicyExporter.export(CommonUtils.orDefaultEmpty(this.activity.getViewModel().caseNo, null, 1));
        return Unit.INSTANCE;
    }

}
