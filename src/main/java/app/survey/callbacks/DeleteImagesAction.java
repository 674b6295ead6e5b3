package app.survey.callbacks;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.CoroutineScopeHolder;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after deletion is confirmed. It removes each image file from disk, then launches the view
 * model reset job.
 */
public final class DeleteImagesAction extends Lambda implements Function0 {
   public final AddDsActivity activity;

   public DeleteImagesAction(AddDsActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      Iterator<Image> images = this.activity.getImageAdapter().getData().iterator();

      while(images.hasNext()) {
         // The boolean result of delete is ignored, so a file that is already missing does not
         // stop the loop.
         images.next().getFile().delete();
      }

      AddDsViewModel viewModel = this.activity.getViewModel();
      ub.a_2.l(CoroutineScopeHolder.getScope(), bd.k0_2.c, null, new AddDsResetJob(viewModel, null), 2, null);
      return Unit.INSTANCE;
   }
}
