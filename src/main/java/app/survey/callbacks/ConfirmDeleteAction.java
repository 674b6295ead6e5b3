/*
 * Asks the user to confirm deleting this loss entry, passing DeleteImagesAction as the dialog's
 * action callback.
 */
package app.survey.callbacks;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteAction extends Lambda implements Function0 {
   public final AddDsActivity activity;

   public ConfirmDeleteAction(AddDsActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      AddDsActivity owner = this.activity;
      // Only the owning activity, the prompt and the delete callback are supplied. Every other
      // argument is left null or false.
      PopupUtilsKt.showConfirmDialog(owner, null, "确认删除该项定损信息吗?", null,
              null, false, false, false, false, null, null, new DeleteImagesAction(owner), 1021);
      return Unit.INSTANCE;
   }
}
