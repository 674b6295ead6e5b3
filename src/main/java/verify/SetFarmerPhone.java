/*
 * Stores the given string as the farmer phone on the activity's verifyDetail. It does no checking
 * or trimming, so the caller's value is set exactly as passed.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFarmerPhone extends Lambda<Unit> implements Function1<String, Unit> {
   public final VerifyDetailActivity activity;

   public SetFarmerPhone(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(String phone) {
      this.activity.verifyDetail.setFarmerPhone(phone);
      return Unit.INSTANCE;
   }
}
