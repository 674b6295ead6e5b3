/*
 * ViewModel holding the pigpen edited on the hog-house screen and a modify flag. queryLocalDbPics
 * returns a LiveData for that pigpen's locally stored images. It hands Networks.fire the IO
 * dispatcher and a suspend lambda that reads images by the pigpen's serial number and pigpen id.
 * The lambda reaches back into this view model, so checkFarmPigpen must be set before the query
 * runs.
 */
package app.patrol;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dalverio.base.entity.Image;
import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.survey.AppDatabase;

import java.util.List;

import app.api.Networks;
import app.dao.ImageDao;
import mivoto.Reflector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HogHouseViewModel extends ViewModel {
   /**
    * Null until the screen assigns it; reads should go through getCheckFarmPigpen, which throws
    * instead of returning null.
    */
   public CheckFarmPigpen checkFarmPigpen;
   public boolean modifyMode;

   public final LiveData<kotlin.Result<List<Image>>> queryLocalDbPics() {
      @DebugMetadata(
          c = "com.dalverio.patrol.ui.HogHouseViewModel$queryLocalDbPics$1",
          f = "HogHouseActivity.kt",
          l = {},
          m = "invokeSuspend"
      )
      final class QueryLocalDbPicsTask extends SuspendLambda implements Function1<Object, Object> {
         @Override
         public Object invoke(Object completion) {
            Continuation continuation = (Continuation) completion;
            // Each invocation wraps the caller's continuation in a fresh task and runs the body
            // synchronously, returning the boxed list.
            return new QueryLocalDbPicsTask(continuation).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object dao = Reflector.reflect(AppDatabase.class, "Companion").invoke("getDatabase").invoke("imageDao").result;
            // Reads the pigpen through the enclosing instance at run time, so a pigpen replaced
            // after the query was built is the one used.
            List list = ((ImageDao) dao).findImagesByKeyAndTypeAll(HogHouseViewModel.this.getCheckFarmPigpen().getCheckFarmSn(), HogHouseViewModel.this.getCheckFarmPigpen().getPigpenId());
            return jc.g_2.box(list);
         }

         public QueryLocalDbPicsTask(Continuation<? super QueryLocalDbPicsTask> completion) {
            super(1, (Continuation) completion);
         }
      }
      // The task is created with a null completion; invoke later builds a new instance bound to
      // the caller's continuation.
      return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new QueryLocalDbPicsTask(null));
   }

   /** The pigpen being edited, under the name the screen's handlers use. */
   public final CheckFarmPigpen getPigpen() {
      return getCheckFarmPigpen();
   }

   /**
    * Mirrors a Kotlin lateinit property. When the field is null, Intrinsics throws an
    * UninitializedPropertyAccessException naming checkFarmPigpen, so the throw null after it is
    * never reached.
    */
   public final CheckFarmPigpen getCheckFarmPigpen() {
      CheckFarmPigpen pigpen = this.checkFarmPigpen;
      if (pigpen != null) {
         return pigpen;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("checkFarmPigpen");
         throw null;
      }
   }
}
