package app.survey.callbacks;

import android.widget.Button;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that opens the AI category picker.
 */
public final class AddDsActivityClickAction extends Lambda implements Function1 {
   public final AddDsActivity activity;

   public AddDsActivityClickAction(AddDsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object button) {
      Intrinsics.checkNotNullParameter((Button)button, "it");
      AddDsActivity owner = this.activity;
      // The picker is blocked only when the row needs AI photos (aiRequired) and the image
      // adapter holds fewer than two entries. In every other case it opens.
      if (owner.getViewModel().aiRequired && this.activity.getImageAdapter().getData().size() < 2) {
         ToastHelper.Companion.showError("请至少拍摄一张AI图片");
      } else {
         AddDsActivity target = this.activity;
         AddDsActivity.openAiCategory(target, new AddDsAiCategoryHandler(target));
      }
      return Unit.INSTANCE;
   }
}
