/*
 * Callback that UploadDoneRefreshAlt passes to toggleSelfStatus. Only a true argument flips the
 * detail's self status and refreshes the UI; false leaves both unchanged.
 */
package verify;

import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelfStatusToggleOnUpload extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final VerifyDetailActivity activity;

   public SelfStatusToggleOnUpload(VerifyDetailActivity activity) {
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
         // The current status 1 maps to 2, and anything else, for example 0 or 2, maps to 1.
         if (status == 1) {
            newStatus = 2;
         } else {
            newStatus = 1;
         }

         verifyDetail.setSelfStatus(newStatus);
         // This must follow the set so the refreshed UI reads the new status.
         this.activity.refreshUi();
      }

      return Unit.INSTANCE;
   }
}
