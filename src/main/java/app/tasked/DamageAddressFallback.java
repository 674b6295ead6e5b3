/*
 * Reads the damage address from the task detail currently held by the fragment's view model and
 * returns it as a String, acting as a no-argument function. It follows the result, its unwrapped
 * value, the bean and the task detail in turn, and a missing link at any step leaves the address
 * null.
 */
package app.tasked;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;

import kotlin.Result;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DamageAddressFallback extends Lambda implements Function0 {
   public final TaskedDetail3Fragment fragment;

   public DamageAddressFallback(TaskedDetail3Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Result result = this.fragment.getViewModel().taskDetail.getValue();
      String damageAddress = null;
      if (result != null) {
         Object value = jc.g_2.value(result);
         TaskDetailBean bean = (TaskDetailBean) (value instanceof Result.Failure ? null : value);
         if (bean != null) {
            TaskDetailResponse taskDetail = bean.getTaskDetail();
            if (taskDetail != null) {
               damageAddress = taskDetail.getDamageAddress();
            }
         }
      }
      // String.valueOf turns a null address into the text "null" rather than returning null.
      return String.valueOf(damageAddress);
   }
}
