/*
 * Click lambda on the hog-house screen that opens a single-choice popup over the pig kind options.
 * A PigTypeSelectCallback then writes the choice to the pig type field and the pigpen.
 */
package app.patrol;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.patrol.ui.HogHouseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PigKindClickHandler extends Lambda implements Function1 {
   public final HogHouseActivity activity;

   @Override
   public Object invoke(Object view) {
      PopupUtilsKt.showSingleChoiceDefault(this.activity, KeyValueKt.getPigKindData(), false, new PigTypeSelectCallback(this.activity), 2);
      return Unit.INSTANCE;
   }

   public PigKindClickHandler(HogHouseActivity activity) {
      super(1);
      this.activity = activity;
   }
}
