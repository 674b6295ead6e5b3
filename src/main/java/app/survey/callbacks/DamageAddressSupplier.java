/*
 * Returns the damage address from the survey model's task detail. It returns an empty string when
 * the detail is not loaded, holds a failure or has no address, so callers always get a non-null
 * string.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DamageAddressSupplier extends Lambda implements Function0 {
   public final Survey3Fragment fragment;

   public DamageAddressSupplier(Survey3Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      kotlin.Result detailResult = this.fragment.getSurveyModel().taskDetail.getValue();
      if (detailResult != null) {
         Object detailValue = jc.g_2.value(detailResult);
         // A failed result is handled the same way as a detail that has not arrived.
         TaskDetailResponse detail = (TaskDetailResponse)(detailValue instanceof kotlin.Result.Failure ? null : detailValue);
         if (detail != null) {
            String damageAddress = detail.getDamageAddress();
            if (damageAddress != null) {
               return damageAddress;
            }
         }
      }

      return "";
   }
}
