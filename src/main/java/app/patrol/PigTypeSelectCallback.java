/*
 * Selection callback that takes a chosen KeyValue, shows its value in the pig type field and
 * stores the same value as the pigpen's pig type. The visible field and the model therefore hold
 * the same text.
 */
package app.patrol;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.patrol.ui.HogHouseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PigTypeSelectCallback extends Lambda implements Function1 {
   public final HogHouseActivity activity;

   @Override
   public Object invoke(Object item) {
      KeyValue value = (KeyValue) item;
      ((SelectLayout) this.activity.getBinding().pigTypeLayout).setText(value.getValue());
      // getCheckFarmPigpen throws if no pigpen was set, but only after the field above has already
      // been updated.
      CheckFarmPigpen pigpen = this.activity.getViewModel().getCheckFarmPigpen();
      pigpen.setPigType(value.getValue());
      return Unit.INSTANCE;
   }

   public PigTypeSelectCallback(HogHouseActivity activity) {
      super(1);
      this.activity = activity;
   }
}
