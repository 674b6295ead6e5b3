/*
 * Suspend lambda that, for the patrol held by a PatrolDetailsViewModel, calls the image DAO's
 * countImagesByName with the patrol id and then yields a boxed true. invoke wraps the given
 * continuation in a fresh instance bound to the same view model and runs invokeSuspend at once, so
 * the body executes on whichever thread calls invoke.
 */
package app.patrol;

import com.dalverio.survey.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.dao.ImageDao;
import mivoto.Reflector;

@DebugMetadata(
    c = "com.dalverio.patrol.ui.PatrolDetailsViewModel$deleteAllPatrolPicture$1",
    f = "PatrolDetailActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DeleteAllPicturesCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final PatrolDetailsViewModel viewModel;

   @Override
   public Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      return (new DeleteAllPicturesCoroutine(this.viewModel, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The ImageDao comes from a Reflector chain over AppDatabase's Companion (getDatabase, then
      // imageDao), and the cast below relies on that chain ending in an ImageDao.
      Object dao = Reflector.reflect(AppDatabase.class, "Companion").invoke("getDatabase").invoke("imageDao").result;
      ImageDao imageDao = (ImageDao) dao;
      String patrolId = this.viewModel.getPatrolId();
      // The returned count is not read; the result below is true whenever this call returns
      // without throwing.
      imageDao.countImagesByName(patrolId);
      Boolean deleted = Boolean.TRUE;
      return jc.g_2.box(deleted);
   }

   public DeleteAllPicturesCoroutine(PatrolDetailsViewModel viewModel, Continuation<? super DeleteAllPicturesCoroutine> completion) {
      super(1, (Continuation) completion);
      this.viewModel = viewModel;
   }
}
