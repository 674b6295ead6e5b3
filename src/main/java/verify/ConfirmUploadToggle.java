/*
 * Ignores its Boolean argument and asks the activity to toggle the self status. It hands over a
 * SelfStatusToggleOnRetry, which flips the status only when invoked with true.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmUploadToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final VerifyDetailActivity activity;

   public ConfirmUploadToggle(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Boolean confirmed) {
      this.activity.toggleSelfStatus(new SelfStatusToggleOnRetry(this.activity));
      return Unit.INSTANCE;
   }
}
