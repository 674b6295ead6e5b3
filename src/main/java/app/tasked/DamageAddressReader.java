/*
 * Returns, on each call, the damage address found in the fragment's current task-detail LiveData
 * value, converted to a String.
 */
package app.tasked;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;

import kotlin.Result;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DamageAddressReader extends Lambda implements Function0 {
   public final TaskedDetail3Fragment fragment;

   public DamageAddressReader(TaskedDetail3Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // getValue gives the last value taskDetail emitted, or null if it has emitted none yet; that
      // null, a null bean and a null task detail all end in a null address.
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
      // Because of String.valueOf, an absent address is returned as the text "null", never as a
      // null reference.
      return String.valueOf(damageAddress);
   }
}
