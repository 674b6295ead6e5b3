/*
 * Called with a Boolean that it does not read, and starts an image upload on the held activity,
 * passing "0" and an UploadDoneRefresh callback bound to the same activity.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmUploadRefresh extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final VerifyDetailActivity activity;

   public ConfirmUploadRefresh(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Boolean confirmed) {
      VerifyDetailActivity.uploadImages(this.activity, "0", new UploadDoneRefresh(this.activity));
      return Unit.INSTANCE;
   }
}
