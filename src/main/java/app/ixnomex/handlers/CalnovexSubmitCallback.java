/*
 * Captures the activity and both strings when built and replays them on invoke. The query
 * therefore uses the values held at construction, not later edits.
 */
package app.ixnomex.handlers;

import com.dalverio.survey.ui.components.ixnomex.MixCalnovexActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the verification picture dialog closes: hands the screen the typed value and the chosen query type (耳标号 or 保单号)
 * so the screen runs its query.
 */
public final class CalnovexSubmitCallback implements Function0<Unit> {
    public final MixCalnovexActivity activity;
    public final String queryValue;
    public final String queryType;

    public CalnovexSubmitCallback(MixCalnovexActivity activity, String queryValue, String queryType) {
        this.activity = activity;
        this.queryValue = queryValue;
        this.queryType = queryType;
    }

    @Override
    public Unit invoke() {
        // Returns Unit.INSTANCE as Function0 requires; the query itself is started by the
        // activity.
        this.activity.query(queryValue, queryType);
        return Unit.INSTANCE;
    }
}
