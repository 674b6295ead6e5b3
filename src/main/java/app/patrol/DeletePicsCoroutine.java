/*
 * Suspend lambda that calls the image DAO's countImagesByKeyAndType with the serial number and
 * pigpen id of the HogHouseViewModel's current pigpen. invoke and create each build a new instance
 * bound to the same view model. invoke also runs the body at once and returns Unit, so callers get
 * nothing back from the DAO call.
 */
package app.patrol;

import com.dalverio.survey.AppDatabase;

import app.dao.ImageDao;
import mivoto.Reflector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.dalverio.patrol.ui.HogHouseViewModel$deletePics$1",
    f = "HogHouseActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DeletePicsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HogHouseViewModel viewModel;

   @Override
   public Object invoke(Object scope, Object completion) {
      DeletePicsCoroutine coroutine = new DeletePicsCoroutine(this.viewModel, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object dao = Reflector.reflect(AppDatabase.class, "Companion").invoke("getDatabase").invoke("imageDao").result;
      ImageDao imageDao = (ImageDao) dao;
      // getCheckFarmPigpen throws when the view model's pigpen was never assigned, so this must
      // run only after the screen has set it.
      imageDao.countImagesByKeyAndType(this.viewModel.getCheckFarmPigpen().getCheckFarmSn(), this.viewModel.getCheckFarmPigpen().getPigpenId());
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Coroutine machinery uses create to get a fresh instance; the value argument is ignored
      // because all state comes from the view model.
      return (Continuation<Unit>) (Continuation) new DeletePicsCoroutine(this.viewModel, (Continuation) completion);
   }

   public DeletePicsCoroutine(HogHouseViewModel viewModel, Continuation<? super DeletePicsCoroutine> completion) {
      // Arity 2 matches Function2: a scope argument plus the completion.
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }
}
