package app.download;

import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.DownloadManager;

import util.FileUtils;

import jc.m_2;

import oc.i_2;

import sc.p_2;

@oc.e_2(c = "com.dalverio.survey.utils.DownloadManagerViewModelKt$clearAllAPK$1", f = "DownloadManagerViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: DownloadManagerViewModel.kt */
public final class ClearApkTask extends i_2 implements p_2 {
    public ClearApkTask(mc.d_2<? super ClearApkTask> continuation) {
        super(2, (mc.d_2) continuation);
    }

    // Runs m at once and returns Unit without suspending.
    @Override
    public Object l(Object p1, Object p2) {
        mc.d_2 continuation = (mc.d_2) p2;
        ClearApkTask task = new ClearApkTask(continuation);
        m_2 unit = m_2.a;
        task.m(unit);
        return unit;
    }

    @Override
    public final mc.d_2<m_2> a(Object $result, mc.d_2<?> continuation) {
        return (mc.d_2<m_2>) (mc.d_2) new ClearApkTask((mc.d_2) continuation);
    }

    @Override
    public final Object m(Object $result) {
        com.blankj.utilcode.util.f_2.w($result);
        // Deletes every download recorded under the "apk" directory. The record is removed even if
        // the file deletion fails, because its result is ignored.
        for (DownloadManager it : AppDatabase.Companion.getDatabase().downloadManagerDao().findByDirectoryName("apk")) {
            FileUtils.delete(it.file());
            AppDatabase.Companion.getDatabase().downloadManagerDao().delete(it);
        }
        return m_2.a;
    }
}
