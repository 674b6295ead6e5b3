/*
 * Wraps one query of the registration screen as a no-argument Kotlin function: the screen and the
 * typed value are fixed at construction, and invoke passes the value to the screen's query and
 * returns Unit.
 */
package app.ixnomex.handlers;

import com.dalverio.survey.ui.components.ixnomex.MixRegistActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the verification picture dialog closes: hands the screen the typed value only (报案号 or 保单号)
 * so the screen runs its query.
 */
public final class VerifyDetailActivityCallbackLambda implements Function0<Unit> {
    public final MixRegistActivity activity;
    public final String queryValue;

    public VerifyDetailActivityCallbackLambda(MixRegistActivity activity, String queryValue) {
        this.activity = activity;
        this.queryValue = queryValue;
    }

    @Override
    public Unit invoke() {
        this.activity.query(queryValue);
        return Unit.INSTANCE;
    }
}
