/*
 * Callback that ConfirmUploadToggle passes to toggleSelfStatus. With true it flips the detail's
 * self status and refreshes the UI; with false both stay as they are.
 */
package verify;

import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelfStatusToggleOnRetry extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final VerifyDetailActivity activity;

   public SelfStatusToggleOnRetry(VerifyDetailActivity activity) {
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
         // The result is 2 only for a current status of 1. Any other value, such as 0 or 2, yields
         // 1.
         if (status == 1) {
            newStatus = 2;
         } else {
            newStatus = 1;
         }

         verifyDetail.setSelfStatus(newStatus);
         // Refreshing after the set makes the UI reflect the flipped status.
         this.activity.refreshUi();
      }

      return Unit.INSTANCE;
   }
}
