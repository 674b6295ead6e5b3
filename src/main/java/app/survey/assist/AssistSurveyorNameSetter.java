/*
 * Writes the surveyor name string passed to invoke into the activity view model's addRequest and
 * returns Unit, which lets it fill a one-argument Kotlin callback slot.
 */
package app.survey.assist;

import com.dalverio.survey.ui.components.other.AssistActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssistSurveyorNameSetter extends Lambda<Unit> implements Function1<String, Unit> {
    public final AssistActivity activity;

    public AssistSurveyorNameSetter(AssistActivity assistActivity) {
        super(1);
        this.activity = assistActivity;
    }

    @Override
    public Unit invoke(String str) {
        String str2 = str;
        AssistActivity assistActivity = this.activity;
        // Each call overwrites the previously stored surveyor name.
        assistActivity.getViewModel().addRequest.setSurveyorName(str2);
        return Unit.INSTANCE;
    }
}
