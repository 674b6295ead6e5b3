/*
 * Deletes the file behind each image in the activity's image adapter. It then launches
 * AddDsResetJob with the activity's view model on the IO dispatcher.
 */
package app.survey.callbacks;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.CoroutineScopeHolder;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
         // File.delete returns false rather than throwing when a file is missing. The result is
         // ignored, so one failed deletion does not stop the loop.
         images.next().getFile().delete();
      }

      AddDsViewModel viewModel = this.activity.getViewModel();
      // The job starts only after a deletion has been tried for every image. This method returns
      // without waiting for the job.
      kotlinx.coroutines.BuildersKt.launch(CoroutineScopeHolder.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddDsResetJob(viewModel, null));
      return Unit.INSTANCE;
   }
}
