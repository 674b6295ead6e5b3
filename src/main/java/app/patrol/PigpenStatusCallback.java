/*
 * Callback that stores a received string as the status message of the hog-house view model's
 * current pigpen. The cast fails on a non-String, and getCheckFarmPigpen throws if no pigpen is
 * set.
 */
package app.patrol;

import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.patrol.ui.HogHouseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PigpenStatusCallback extends Lambda implements Function1 {
   public final HogHouseActivity activity;

   @Override
   public Object invoke(Object value) {
      String statusMsg = (String) value;
      CheckFarmPigpen pigpen = this.activity.getViewModel().getCheckFarmPigpen();
      pigpen.setPigpenStatusMsg(statusMsg);
      return Unit.INSTANCE;
   }

   public PigpenStatusCallback(HogHouseActivity activity) {
      super(1);
      this.activity = activity;
   }
}
