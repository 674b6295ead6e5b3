/*
 * ConfirmUploadRefresh hands this to uploadImages. When invoked, it closes the activity's dialog
 * and then requests a self status toggle with SelfStatusToggle, which flips the status only if
 * passed true.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadDoneRefresh extends Lambda<Unit> implements Function1<Unit, Unit> {
   public final VerifyDetailActivity activity;

   public UploadDoneRefresh(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Unit upload) {
      this.activity.dismissDialog();
      this.activity.toggleSelfStatus(new SelfStatusToggle(this.activity));
      return Unit.INSTANCE;
   }
}
