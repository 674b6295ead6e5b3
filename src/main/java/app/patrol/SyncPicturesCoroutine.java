/*
 * Suspend lambda that mirrors a patrol's pictures into the local image table. It first calls the
 * DAO's countImagesByName with the patrol id. Then, for each PatrolImage, it inserts a new Image
 * tied to the patrol id and pigpen id, holding the picture's URL and a generated local file name.
 * invoke and create each build a fresh instance with the same view model and list; invoke also
 * runs the body at once and returns Unit.
 */
package app.patrol;

import com.dalverio.base.entity.Image;
import com.dalverio.patrol.model.PatrolImage;
import com.dalverio.survey.AppDatabase;

import java.util.List;
import java.util.UUID;

import app.dao.ImageDao;
import mivoto.Reflector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.dalverio.patrol.ui.PatrolDetailsViewModel$syncPictureToLocalDb$1",
    f = "PatrolDetailActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SyncPicturesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PatrolDetailsViewModel viewModel;
   public final List<PatrolImage> pictures;

   @Override
   public Object invoke(Object scope, Object completion) {
      SyncPicturesCoroutine coroutine = new SyncPicturesCoroutine(this.viewModel, this.pictures, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object dao = Reflector.reflect(AppDatabase.class, "Companion").invoke("getDatabase").invoke("imageDao").result;
      ImageDao imageDao = (ImageDao) dao;
      String patrolId = this.viewModel.getPatrolId();
      // The returned count is not read; the inserts below run regardless of it.
      imageDao.countImagesByName(patrolId);
      List<PatrolImage> pictures = this.pictures;
      // A null or empty list inserts nothing, though the DAO call above has already run.
      boolean empty = pictures == null || pictures.isEmpty();

      if (!empty) {
         for (PatrolImage picture : this.pictures) {
            Image image = new Image(0, false, 3, null);
            image.setRegistNo(this.viewModel.getPatrolId());
            // Every inserted record gets the same fixed upcliamflag 2, localDBSave false and
            // fromType 12, whatever the picture's type.
            image.setUpcliamflag(2);
            image.setLocalDBSave(false);
            image.setFromType(12);
            image.setUrl(picture.getImgUrl());
            // Appending "" turns the pigpen id into its string form, e.g. pigpen id 5 gives "5".
            StringBuilder builder = (new StringBuilder()).append(picture.getPigpenId()).append("");
            image.setPid(builder.toString());
            // image type 1 is a photo, anything else is stored as a video
            if (picture.getImgType() == 1) {
               // Photos get names of the form app_ plus a random UUID plus .jpg, so each insert
               // gets its own name; every other image type takes the .mp4 branch below.
               builder = (new StringBuilder()).append("app_");
               UUID uuid = UUID.randomUUID();
               image.setPicName(builder.append(uuid).append(".jpg").toString());
            } else {
               builder = (new StringBuilder()).append("app_");
               UUID uuid = UUID.randomUUID();
               image.setPicName(builder.append(uuid).append(".mp4").toString());
            }
            // Each picture becomes its own insert call inside the same loop, with no batching.
            imageDao.insertImage(image);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SyncPicturesCoroutine(this.viewModel, this.pictures, (Continuation) completion);
   }

   public SyncPicturesCoroutine(PatrolDetailsViewModel viewModel, List<PatrolImage> pictures, Continuation<? super SyncPicturesCoroutine> completion) {
      // Arity 2 matches Function2's scope and completion arguments.
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
      this.pictures = pictures;
   }
}
