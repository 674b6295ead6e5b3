/*
 * Click lambda on the hog-house screen that opens a single-choice popup over the pig health
 * options. It hands the choice to a PigHealthSelectAction bound to the same activity.
 */
package app.patrol;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.patrol.ui.HogHouseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PigHealthClickHandler extends Lambda implements Function1 {
   public final HogHouseActivity activity;

   @Override
   public Object invoke(Object view) {
      PopupUtilsKt.showSingleChoiceDefault(this.activity, KeyValueKt.getPigHealthData(), false, new PigHealthSelectAction(this.activity), 2);
      return Unit.INSTANCE;
   }

   public PigHealthClickHandler(HogHouseActivity activity) {
      super(1);
      this.activity = activity;
   }
}
