/*
 * Opens a time-range picker when a LinearLayout is tapped, but only when the activity model's
 * taskDetail holds a successful response with a parseable damage date. That date is the earliest
 * selectable value and CommonUtils.dateFromNow(0, 0, 0, 7) is the latest. The date parsed from
 * labelS's current text is the starting value, and the choice goes to Survey1DateSelected.
 */
package app.survey.callbacks;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import app.binding.SurveyFormBinding;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

import java.util.Date;

public final class Survey1DateClickHandler extends Lambda implements Function1 {
    public final Survey1Fragment fragment;

    public Survey1DateClickHandler(Survey1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        String damageStrDate;
        Intrinsics.h((LinearLayout) obj, "it");
        Result<TaskDetailResponse> result = this.fragment.getActivityModel().taskDetail.getValue();
        if (result != null) {
            Object data = jc.g_2.value(result);
            // A failed Result counts as no response, so the picker stays closed.
            if (data instanceof Result.Failure) {
                data = null;
            }
            TaskDetailResponse response = (TaskDetailResponse) data;
            Date min = response != null && (damageStrDate = response.getDamageStrDate()) != null ? CommonUtils.parseDateDefault(damageStrDate, null, 1) : null;
            // A missing response, a null damage date, or a date for which parseDateDefault returns
            // null leaves no lower bound, and the tap is ignored.
            if (min != null) {
                SurveyFormBinding surveyFormBinding = this.fragment.binding;
                // A null binding never reaches the picker; this branch throws instead.
                if (surveyFormBinding == null) {
                    Intrinsics.t("binding");
                    throw null;
                }
                Date initial = CommonUtils.parseDateDefault(surveyFormBinding.labelS.getText().toString(), null, 1);
                // requireActivity throws when the fragment is detached, unlike the getActivity
                // null check in Survey1AddressBookOpenHandler.
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.g(activity, "requireActivity()");
                Date max = CommonUtils.dateFromNow(0, 0, 0, 7);
                ViewUtilsKt.showTimeRangePickerDefault(activity, initial, min, max, null, new Survey1DateSelected(this.fragment), 8);
            }
        }
        return Unit.INSTANCE;
    }
}
