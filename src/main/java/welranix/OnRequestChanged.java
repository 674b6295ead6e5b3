/*
 * Applies a new filter request from the policy list screen. It replaces the view model's request,
 * logs it, and reloads from the first page.
 */
package welranix;

import com.dalverio.survey.ui.components.map.TopoPolicyListActivity;
import com.dalverio.survey.ui.components.map.TopographicReq;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class OnRequestChanged extends Lambda implements Function1 {

    public OnRequestChanged(TopoPolicyListActivity policyListActivity) {
        super(1);
        this.activity = policyListActivity;
    }

    @Override
    public Object invoke(Object obj) {
        TopographicReq topographicReq = (TopographicReq) obj;
        Intrinsics.checkNotNullParameter(topographicReq, "it");
        TopoPolicyListActivity activity = this.activity;
        int code = TopoPolicyListActivity.REQUEST_CODE;
        TopographicViewModel model = activity.getViewModel();
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(topographicReq, "<set-?>");
        // The request must be stored before loadPolicies, because that call copies the policy
        // number, family name and ID number from it. The empty policyNo argument keeps the stored
        // policy number.
        model.request = topographicReq;
        com.blankj.utilcode.util.LogUtils.e(this.activity.getViewModel().request);
        TopographicViewModel viewmodel = this.activity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(viewmodel, "viewmodel");
        viewmodel.loadPolicies(false, "");
        return Unit.INSTANCE;
    }

    public final TopoPolicyListActivity activity;
}
