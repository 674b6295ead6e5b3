/*
 * Coroutine body that downloads one URL into a directory and records the outcome. m names the file
 * from an MD5 digest of the URL and reuses or creates the DownloadManager row for that URL. It
 * skips the network when successAndFileExists() returns true. Otherwise it calls
 * DownloadViewModel.download, then saves the row with state 1, or with state 2 and the exception
 * text on failure, and passes each outcome to the owner's managerLiveData.l. A failure seen after
 * the owner set cancelled is dropped without writing anything.
 */
package app.download;

import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.DownloadManager;
import com.blankj.utilcode.util.u_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jc.m_2;

import oc.i_2;

import sc.p_2;

/**
 * 下载内部逻辑。
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.survey.utils.DownloadManagerViewModel$download$1", f = "DownloadManagerViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: DownloadManagerViewModel.kt */
public final class DownloadTask extends i_2 implements p_2 {
    // Captured arguments; l and a copy all three into each new instance.
    public final String $url;
    public final String $directory;
    public final DownloadViewModel this$0;

    public DownloadTask(String url, String directory, DownloadViewModel viewModel, kotlin.coroutines.Continuation<? super DownloadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$url = url;
        this.$directory = directory;
        this.this$0 = viewModel;
    }

    @Override
    public Object l(Object p1, Object p2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        return new DownloadTask(this.$url, this.$directory, this.this$0, continuation).m(m_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object $result, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DownloadTask(this.$url, this.$directory, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object m(Object $result) {
        com.blankj.utilcode.util.f_2.w($result);
        String str;
        String url = this.$url;
        // A null or empty URL yields an empty file name instead of a digest.
        if (url != null && url.length() != 0) {
            byte[] bytes = url.getBytes();
            byte[] obj = null;
            if (bytes != null && bytes.length > 0) {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(bytes);
                    obj = md5.digest();
                } catch (NoSuchAlgorithmException e) {
                    // If MD5 is unavailable, obj stays null and is still passed to u_2.a.
                    e.printStackTrace();
                }
            }
            str = u_2.a(obj);
        } else {
            str = "";
        }
        String fileName = str;
        AppDatabase.Companion companion1 = AppDatabase.Companion;
        // Looking up by URL keeps an existing row and its progress, so repeated requests for one
        // URL update a single row.
        DownloadManager downloadManager = companion1.getDatabase().downloadManagerDao().findByUrl(this.$url);
        if (downloadManager == null) {
            downloadManager = new DownloadManager(0L, 0L, this.$url, this.$directory, 0, "", fileName);
        }
        DownloadManager manager2 = downloadManager;
        // Directory and file name are overwritten even on a reused row, so a new directory for the
        // same URL takes effect.
        manager2.setDirectoryName(this.$directory);
        manager2.setFileName(fileName);
        if (manager2.successAndFileExists()) {
            AppDatabase.Companion.getDatabase().downloadManagerDao().insert(manager2);
            this.this$0.managerLiveData.l(manager2);
            return m_2.a;
        }
        try {
            // Resumes from the current file length and throws on any network or I/O failure.
            DownloadViewModel.download(this.this$0, manager2);
            String url2 = this.$url;
            DownloadManager manager = manager2;
            String directory = this.$directory;
            manager.setUrl(url2);
            manager.setState(1);
            manager.setDirectoryName(directory);
            manager.setFileName(fileName);
            manager.setError("");
            AppDatabase.Companion.getDatabase().downloadManagerDao().insert(manager);
            this.this$0.managerLiveData.l(manager);
        } catch (Exception e2) {
            // onCleared sets cancelled before cancelling calls, so a failure caused by that
            // cancellation returns here without storing state 2.
            if (this.this$0.cancelled) {
                return m_2.a;
            }
            String url3 = this.$url;
            String directory2 = this.$directory;
            manager2.setUrl(url3);
            manager2.setState(2);
            manager2.setDirectoryName(directory2);
            manager2.setFileName(fileName);
            manager2.setError(e2.toString());
            AppDatabase.Companion.getDatabase().downloadManagerDao().insert(manager2);
            this.this$0.managerLiveData.l(manager2);
        }
        return m_2.a;
    }
}
