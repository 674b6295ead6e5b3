/*
 * Copies the household items from a house-file result into the survey view model. It then submits
 * the selected damage reason again, so the row list is rebuilt with those items.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.HouseData;
import com.dalverio.survey.logic.model.response.HouseFile;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the house file's script page has loaded: the household's items (agriList) become the
 * rows the add popup offers, and the chosen damage reason is submitted so the row list and its sum
 * (worked out by the page's script) refresh.
 */
public final class HouseFileCallback implements Function0<Unit> {
   public final kotlin.Result houseFileResult;
   public final Survey4Fragment fragment;

   public HouseFileCallback(kotlin.Result houseFileResult, Survey4Fragment fragment) {
      this.houseFileResult = houseFileResult;
      this.fragment = fragment;
   }

   @Override
   public Unit invoke() {
      Object value = jc.g_2.value(houseFileResult);
      // A failed result resolves to a Result.Failure, which becomes null here instead of being
      // cast to HouseFile.
      HouseFile houseFile = (HouseFile)(value instanceof kotlin.Result.Failure ? null : value);
      HouseData houseData = houseFile == null ? null : houseFile.getData();
      // A failed or empty house file leaves the items unset, so submitKeyValue drops the reason.
      if (houseData != null) {
         fragment.getSurveyViewModel().dataList = houseData.getAgriList();
      }
      // Runs even when the house file failed. The reason is read from the task view model when the
      // callback runs, not when it was created.
      fragment.getSurveyViewModel().submitKeyValue(fragment.getTaskViewModel().selectedDamageReason.getValue());
      return Unit.INSTANCE;
   }
}
