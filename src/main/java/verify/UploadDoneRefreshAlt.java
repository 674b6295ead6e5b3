/*
 * ConfirmUploadRefreshAlt hands this to uploadImages. When invoked, it closes the activity's
 * dialog and then requests a self status toggle through SelfStatusToggleOnUpload, which flips only
 * on true.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadDoneRefreshAlt extends Lambda<Unit> implements Function1<Unit, Unit> {
   public final VerifyDetailActivity activity;

   public UploadDoneRefreshAlt(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Unit upload) {
      this.activity.dismissDialog();
      this.activity.toggleSelfStatus(new SelfStatusToggleOnUpload(this.activity));
      return Unit.INSTANCE;
   }
}
