/*
 * Suspend lambda that copies the file behind the patrol's fileUrl into the local patrol file path
 * for the view model's patrol id. It yields the copy outcome on success or a wrapped error with a
 * fixed message. A type 4 PatrolDetailListener opens SurveyFilePaths.getPatrolFile for the same
 * patrol id, so both sides must use the same id.
 */
package app.patrol;

import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.SurveyFilePaths;

import app.util.FileHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
    c = "com.dalverio.patrol.ui.PatrolDetailsViewModel$downloadPdf$1",
    f = "PatrolDetailActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DownloadPdfCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final PatrolDetailsViewModel viewModel;

   @Override
   public Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      return (new DownloadPdfCoroutine(this.viewModel, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String fileUrl = this.viewModel.getCheckFarmData().getFileUrl();
      boolean hasUrl = false;
      Object outcome;
      // An empty URL skips the copy and goes straight to the error branch. fileUrl must be
      // non-null, because length() is called on it.
      if (fileUrl.length() > 0) {
         hasUrl = true;
      }

      if (hasUrl) {
         boolean copied = FileHelper.copyFile(ImageUtils.fetchImageFileWithDefaults$default(fileUrl, 0, 0, 3), SurveyFilePaths.getPatrolFile(this.viewModel.getPatrolId()));
         if (!copied) {
            // The same message is used when the URL is empty and when the copy reports false, so a
            // later failure message does not tell the two cases apart.
            Exception error = new Exception("未能获取到巡检记录表，无法打开!");
            outcome = com.blankj.utilcode.util.f_2.j(error);
         } else {
            outcome = copied;
         }
      } else {
         Exception error = new Exception("未能获取到巡检记录表，无法打开!");
         outcome = com.blankj.utilcode.util.f_2.j(error);
      }

      // All three branches funnel into one outcome variable, which is boxed for the coroutine
      // result.
      return jc.g_2.box(outcome);
   }

   public DownloadPdfCoroutine(PatrolDetailsViewModel viewModel, Continuation<? super DownloadPdfCoroutine> completion) {
      super(1, (Continuation) completion);
      this.viewModel = viewModel;
   }
}
