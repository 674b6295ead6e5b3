/*
 * Coroutine body that removes stored APK downloads. m looks up every download record whose
 * directory name is "apk", then deletes each record's file and then its database row. l and a each
 * build a fresh task: l runs m on it at once, while a only returns the new instance bound to the
 * given continuation.
 */
package app.download;

import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.DownloadManager;

import util.FileUtils;

import jc.m_2;

import oc.i_2;

import sc.p_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.survey.utils.DownloadManagerViewModelKt$clearAllAPK$1", f = "DownloadManagerViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: DownloadManagerViewModel.kt */
public final class ClearApkTask extends i_2 implements p_2 {
    public ClearApkTask(kotlin.coroutines.Continuation<? super ClearApkTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object l(Object p1, Object p2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        // Nothing from the receiver is reused; p1 is ignored and the new task runs m
        // synchronously.
        ClearApkTask task = new ClearApkTask(continuation);
        kotlin.Unit unit = m_2.a;
        task.m(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object $result, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClearApkTask((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object m(Object $result) {
        com.blankj.utilcode.util.f_2.w($result);
        for (DownloadManager it : AppDatabase.Companion.getDatabase().downloadManagerDao().findByDirectoryName("apk")) {
            // The file goes first and the row second, so a row is dropped only after its file
            // deletion was attempted.
            FileUtils.delete(it.file());
            AppDatabase.Companion.getDatabase().downloadManagerDao().delete(it);
        }
        return m_2.a;
    }
}
