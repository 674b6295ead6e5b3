/*
 * A no-argument function tied to one TaskedDetail3Fragment that looks up the damage address in the
 * view model's last task-detail result each time it is invoked, so it reflects whichever detail
 * was loaded most recently.
 */
package app.tasked;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;

import kotlin.Result;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DamageAddressProvider extends Lambda implements Function0 {
   public final TaskedDetail3Fragment fragment;

   public DamageAddressProvider(TaskedDetail3Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Result result = this.fragment.getViewModel().taskDetail.getValue();
      String damageAddress = null;
      if (result != null) {
         Object value = jc.g_2.value(result);
         // A failed Result counts as no bean, so a failed load yields no address instead of a cast
         // error.
         TaskDetailBean bean = (TaskDetailBean) (value instanceof Result.Failure ? null : value);
         if (bean != null) {
            TaskDetailResponse taskDetail = bean.getTaskDetail();
            if (taskDetail != null) {
               damageAddress = taskDetail.getDamageAddress();
            }
         }
      }
      // A null address comes back as the string "null".
      return String.valueOf(damageAddress);
   }
}
