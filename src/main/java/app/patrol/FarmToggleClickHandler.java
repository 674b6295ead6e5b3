/*
 * Click lambda that flips the PatrolDetailActivity view model's showFarmMsg LiveData. A type 1
 * PatrolDetailListener shows or hides farmMsgLayout from such a Boolean.
 */
package app.patrol;

import com.dalverio.patrol.ui.PatrolDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FarmToggleClickHandler extends Lambda implements Function1 {
   public final PatrolDetailActivity activity;

   @Override
   public Object invoke(Object view) {
      Boolean visible = (Boolean) this.activity.getViewModel().showFarmMsg.getValue();
      // Null or false becomes true and true becomes false, so an unset LiveData opens the panel on
      // the first click.
      this.activity.getViewModel().showFarmMsg.setValue(Intrinsics.areEqual(visible, Boolean.TRUE) ^ true);
      return Unit.INSTANCE;
   }

   public FarmToggleClickHandler(PatrolDetailActivity activity) {
      super(1);
      this.activity = activity;
   }
}
