package app.survey.callbacks;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the current selected damage reason. It returns an empty string when either the KeyValue
 * or its value is null, so callers never receive null.
 */
public final class Survey3ValueSupplier extends Lambda implements Function0 {
   public final Survey3Fragment fragment;

   public Survey3ValueSupplier(Survey3Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      KeyValue keyValue = (KeyValue)this.fragment.getSurveyModel().selectedDamageReason.getValue();
      if (keyValue != null) {
         String v = keyValue.getValue();
         if (v != null) {
            return v;
         }
      }

      return "";
   }
}
