/*
 * Zero-argument action built with the no-bind list activity and one EarUploadNo. Invoking it runs
 * DeleteLocalEarContinuationKt.deleteLocalEar for that entry with the activity's CalnoVexViewModel
 * and observes the LiveData it returns.
 */
package app.calnovex;

import androidx.lifecycle.LiveData;

import com.dalverio.survey.logic.model.entity.EarUploadNo;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;

import java.util.Objects;

import app.helper.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;
import kotlin.Unit;

public final class CalnoVexUploadNoAction extends Lambda implements Function0 {
    public final CalnoVexNoBindListActivity activity;
    public final EarUploadNo uploadNo;

    @Override
    public final Object invoke() {
        CalnoVexNoBindListActivity activity = this.activity;
        EarUploadNo uploadNo = this.uploadNo;
        int flag = CalnoVexNoBindListActivity.zero;

        CalnoVexViewModel viewModel = activity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(uploadNo, "earNo");
        // The entry is the one captured at construction, so the action keeps targeting that row
        // even if the list changes before it runs; each invocation adds another observer.
        LiveData live = DeleteLocalEarContinuationKt.deleteLocalEar(uploadNo, viewModel);

        // The result is handled by CalnoVexNoBindListListener with kind 4 and is tied to the
        // activity's lifecycle.
        live.observe(activity, new CalnoVexNoBindListListener(activity, 4));

        return Unit.INSTANCE;
    }

    public CalnoVexUploadNoAction(CalnoVexNoBindListActivity activity, EarUploadNo uploadNo) {
        super(0);
        this.activity = activity;
        this.uploadNo = uploadNo;
    }
}
