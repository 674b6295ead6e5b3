/*
 * Holds the activity and the request until the dialog closes, then passes the request on
 * unchanged.
 */
package app.ixnomex.handlers;

import com.dalverio.survey.ui.components.ixnomex.MixPolicyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the verification picture dialog closes: hands the screen the policy query built from policy number, ID number and insured name
 * so the screen runs its query.
 */
public final class PolicySubmitCallback implements Function0<Unit> {
    public final MixPolicyActivity activity;
    /**
     * Kept by reference, not copied, so edits to this MixReq made before invoke reach the query.
     */
    public final com.dalverio.survey.logic.model.request.MixReq req;

    public PolicySubmitCallback(MixPolicyActivity activity, com.dalverio.survey.logic.model.request.MixReq req) {
        this.activity = activity;
        this.req = req;
    }

    @Override
    public Unit invoke() {
        this.activity.query(req);
        return Unit.INSTANCE;
    }
}
