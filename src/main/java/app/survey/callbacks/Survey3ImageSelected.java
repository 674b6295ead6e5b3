/*
 * Image callback whose database write depends on the survey model's caseNo: "9" launches
 * insertImage and "2" launches updateImage, each in the view model scope on the IO dispatcher,
 * while any other caseNo does nothing. launch returns at once, so h returns before the write
 * finishes, and the write belongs to the view model's lifetime instead of the fragment's.
 */
package app.survey.callbacks;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

import app.dao.ImageDao;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 图片选择回调：按 caseNo 为 "9" 或 "2" 分别插入或更新图片。
 */
public final class Survey3ImageSelected extends tc.j_2 implements sc.l_2 {
    public final Survey3Fragment fragment;

    public Survey3ImageSelected(Survey3Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object o) {
        Image image = (Image)o;
        v8.e_2.h((Object)image, "it");
        if (v8.e_2.d(fragment.getSurveyModel().caseNo, "9")) {
            // The lambda captures this image object, so changes made to it before the IO task runs
            // are written as well.
            BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getSurveyModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> { imageDao().insertImage(image); return jc.m_2.a; });
        } else if (v8.e_2.d(fragment.getSurveyModel().caseNo, "2")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getSurveyModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> { imageDao().updateImage(image); return jc.m_2.a; });
        }
        return jc.m_2.a;
    }

    /** The image table; the writes above run on the IO dispatcher, off the main thread. */
    private static ImageDao imageDao() {
        return AppDatabase.Companion.getDatabase().imageDao();
    }
}
