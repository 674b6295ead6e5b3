/*
 * Holds one static callback that takes SurveyInformation, shared across the process; each
 * assignment replaces the previous one.
 */
package app.survey.assist;

import com.dalverio.survey.logic.model.response.SurveyInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurveyInfoCallbackHolder {
    public static Function1<? super SurveyInformation, Unit> callback;
}
