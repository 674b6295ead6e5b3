/*
 * Click handler for an insurance list entry; it chooses a destination from the entry's status and
 * handlerConfirm. Status 1 opens the preview with the fifth argument true. Otherwise, a
 * handlerConfirm other than "2" reopens the entry in InsuranceActivity with its risk code, name,
 * edit type and status, and a handlerConfirm of "2" opens the preview with that argument false.
 * Both preview paths parse the stored data and config JSON with the shared Gson into
 * InsuredDetails and ClauseConfig.
 */
package app.insurance.form;

import android.content.Context;
import android.view.View;

import app.helper.AppHelper;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.model.ClauseConfig;
import com.dalverio.insurance.model.InsuredDetails;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.json.GsonProvider;

public final class InsuranceItemClick extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Insurance insurance;
    public final View view;

    @Override
    public Unit invoke(Unit p1) {
        Intrinsics.checkNotNullParameter((Unit) p1, "it");
        // Status is checked first, so status 1 always goes to the preview whatever handlerConfirm
        // holds; for example, status 1 with handlerConfirm "2" still takes this branch.
        if (this.insurance.getStatus() == 1) {
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // Gson returns null for null or empty JSON input, and the check on the next line then
            // throws instead of passing null on; malformed JSON makes fromJson throw.
            InsuredDetails insuredDetails = GsonProvider.GSON.fromJson(this.insurance.getData(), InsuredDetails.class);
            Intrinsics.checkNotNullExpressionValue(insuredDetails, "gson.fromJson(\n         \u2026                        )");
            ClauseConfig clauseConfig = GsonProvider.GSON.fromJson(this.insurance.getConfig(), ClauseConfig.class);
            Intrinsics.checkNotNullExpressionValue(clauseConfig, "gson.fromJson(\n         \u2026                        )");
            AppHelper.openInsurancePreview(context, insuredDetails, clauseConfig, this.insurance.getHandlerConfirm(), true, false);
        } else if (!Intrinsics.areEqual(this.insurance.getHandlerConfirm(), "2")) {
            InsuranceActivity.Companion companion = InsuranceActivity.Companion;
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            companion.start(context, this.insurance.getRiskCode(), this.insurance.getRiskName(), this.insurance.getEditType(), this.insurance.getHandlerConfirm(), this.insurance.getStatus(), this.insurance);
        } else {
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            InsuredDetails insuredDetails = GsonProvider.GSON.fromJson(this.insurance.getData(), InsuredDetails.class);
            Intrinsics.checkNotNullExpressionValue(insuredDetails, "gson.fromJson(\n         \u2026                        )");
            ClauseConfig clauseConfig = GsonProvider.GSON.fromJson(this.insurance.getConfig(), ClauseConfig.class);
            Intrinsics.checkNotNullExpressionValue(clauseConfig, "gson.fromJson(\n         \u2026                        )");
            // This path differs from the status-1 preview only in the fifth argument, false here.
            AppHelper.openInsurancePreview(context, insuredDetails, clauseConfig, this.insurance.getHandlerConfirm(), false, false);
        }
        return Unit.INSTANCE;
    }

    public InsuranceItemClick(Insurance insurance, View view) {
        super(1);
        this.insurance = insurance;
        this.view = view;
    }
}
