/*
 * Callback handed to toggleSelfStatus by UploadDoneRefresh. On true it flips the detail's self
 * status and refreshes the activity; on false it changes nothing.
 */
package verify;

import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelfStatusToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final VerifyDetailActivity activity;

   public SelfStatusToggle(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Boolean confirmed) {
      if (confirmed) {
         // switches the self status between 1 and 2
         int status = this.activity.verifyDetail.getSelfStatus();
         VerifyDetail verifyDetail = this.activity.verifyDetail;
         byte newStatus;
         // Only 1 becomes 2. Every other value becomes 1, for example 2 or 0.
         if (status == 1) {
            newStatus = 2;
         } else {
            newStatus = 1;
         }

         verifyDetail.setSelfStatus(newStatus);
         // The refresh comes after the set, so the UI shows the new value.
         this.activity.refreshUi();
      }

      return Unit.INSTANCE;
   }
}
