/*
 * Callback for a self status toggle. When invoked with true it flips the activity detail's self
 * status and refreshes the UI; with false it returns without touching either.
 */
package verify;

import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelfStatusToggleOnResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final VerifyDetailActivity activity;

   public SelfStatusToggleOnResult(VerifyDetailActivity activity) {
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
         // A status of 1 becomes 2, and any other stored value, such as 0 or 2, becomes 1.
         if (status == 1) {
            newStatus = 2;
         } else {
            newStatus = 1;
         }

         verifyDetail.setSelfStatus(newStatus);
         // The UI is redrawn only after the new status is set, so the new value shows.
         this.activity.refreshUi();
      }

      return Unit.INSTANCE;
   }
}
