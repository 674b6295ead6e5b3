/*
 * Coroutine body that clears the current task's image of type "150": it reads the task id from
 * taskIdInput, looks the image up through ImageDao, deletes its local file when that exists and
 * then calls countImagesByKey with the image name. a creates a fresh instance for a new
 * completion, while l creates one and calls m directly with Unit. m has no suspension points, so
 * all of its work runs in one call and it returns Unit.
 */
package app.survey.callbacks;

import app.dao.ImageDao;
import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppDatabase;

import java.io.File;

/**
 * 协程：查找当前任务中类型为 "150" 的图片，存在时删除其本地文件并按图片名处理数据库记录。
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.dalverio.survey.ui.components.task.survey.SurveyViewModel$deleteSurvey2Sign$1",
    f = "SurveyViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class DeleteSurvey2SignCoroutine extends oc.i_2 implements sc.p_2 {

    // Source of the task id; each copy that a and l create gets the same view model.
    public final SurveyViewModel viewModel;

    public DeleteSurvey2SignCoroutine(SurveyViewModel viewModel, kotlin.coroutines.Continuation<? super DeleteSurvey2SignCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteSurvey2SignCoroutine(viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object l(Object p1, Object p2) {
        DeleteSurvey2SignCoroutine coroutine = new DeleteSurvey2SignCoroutine(viewModel, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = jc.m_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        // String.valueOf turns a null task id into the text "null", which is then used for both
        // the lookup and the file path.
        String id = String.valueOf(viewModel.taskIdInput.d());
        ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();

        // A null result means no type-150 image exists for this task, and neither the file nor the
        // database is touched.
        Image image = ImageDao.DefaultImpls.findImageWithDefaults(imageDao, id, "150", null, 4, null);
        if (image != null) {
            String picName = image.getPicName();
            File imageFile = SurveyFilePaths.getImageFile(id, picName);
            // The return value of delete() is not checked, so the database call below runs whether
            // or not the file was removed.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            // Also runs when the file was already absent, and it is keyed by picName instead of
            // the task id.
            imageDao.countImagesByKey(picName);
        }
        return jc.m_2.a;
    }
}
