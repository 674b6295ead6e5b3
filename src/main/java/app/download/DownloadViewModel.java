/*
 * Holds the download bookkeeping shared with DownloadTask: a cancelled flag, the managerLiveData
 * target for progress, and lists of tags and in-flight calls. download issues a ranged OkHttp
 * request and registers the call so onCleared can cancel it. It then streams the body into the
 * record's file and updates the record after every chunk. onCleared sets cancelled before
 * cancelling, which lets download and DownloadTask tell a cancellation apart from a real failure.
 */
package app.download;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.dalverio.survey.logic.model.entity.DownloadManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * 文件下载的ViewModel。
 */
public final class DownloadViewModel extends ViewModel {

    /**
     * Written by onCleared; read by download and DownloadTask after a failure.
     */
    public boolean cancelled;
    public final x_2<DownloadManager> managerLiveData = new x_2<DownloadManager>();
    public final ArrayList<String> tags = new ArrayList<String>();
    /**
     * A call is added before execute; the failure paths remove it.
     */
    public final ArrayList<okhttp3.Call> calls = new ArrayList<okhttp3.Call>();

    @Override
    public void onCleared() {
        this.cancelled = true;
        for (okhttp3.Call call : this.calls) {
            Request request = call.request();
            Object tag = Object.class.cast(request.tag(Object.class));
            // Only calls whose Object tag is listed in tags are cancelled; download sets that tag
            // to the URL.
            if (this.tags.contains(tag)) {
                call.cancel();
            }
        }
        tags.clear();
        calls.clear();
    }

    // Resumes the download from the current file length using a Range request
    public static final void download(DownloadViewModel downloadViewModel, DownloadManager downloadManager) throws Exception {
        // Resume offset: a 1000-byte partial file sends "bytes=1000-".
        long total = downloadManager.file().length();
        Request.Builder builder = new Request.Builder();
        builder.url(downloadManager.getUrl());
        builder.header("RANGE", "bytes=" + total + "-");
        builder.tag(Object.class, downloadManager.getUrl());
        // Disabling cache and store keeps a stored reply from being served in place of the
        // requested range.
        Request a = builder.cacheControl(new okhttp3.CacheControl.Builder().noCache().noStore().build()).build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        okhttp3.Call call = new OkHttpClient(clientBuilder).newCall(a);
        downloadViewModel.calls.add(call);
        Response response;
        try {
            response = ((okhttp3.internal.connection.RealCall) call).execute();
        } catch (Exception e) {
            downloadViewModel.calls.remove(call);
            if (!downloadViewModel.cancelled) {
                throw e;
            }
            // When cancelled is set, the original exception is replaced by a ValueSupplier.
            throw new ValueSupplier();
        }
        if (!response.isSuccessful()) {
            downloadViewModel.calls.remove(call);
            throw new Exception(response.message());
        }
        // A 200 reply carries the whole file, so writing restarts from the beginning.
        if (response.code() == 200) {
            total = 0;
        }
        ResponseBody body = response.body();
        byte[] bArr = new byte[65536];
        // Expected final size. Example: a 206 reply of 500 bytes after 1000 existing bytes gives
        // 1500; a 200 reply resets total first, so the value equals the body length.
        long total2 = body.contentLength() + total;
        RandomAccessFile randomAccessFile = null;
        InputStream inputStream = null;
        try {
            inputStream = body.source().inputStream();
            // "rwd" writes each chunk's content to storage synchronously. Seeking to total
            // appends after the partial data, or restarts the file for a full response.
            randomAccessFile = new RandomAccessFile(downloadManager.file(), "rwd");
            // Truncates anything past the resume point; for a 200 reply this empties the file
            // before rewriting it.
            randomAccessFile.setLength(total);
            randomAccessFile.seek(total);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                randomAccessFile.write(bArr, 0, read);
                total += (long) read;
                // After each chunk the record holds the bytes written so far, the expected size,
                // state 0 and an empty error.
                downloadManager.setTotal(total);
                downloadManager.setLength(total2);
                downloadManager.setState(0);
                downloadManager.setError("");
                downloadViewModel.managerLiveData.l(downloadManager);
            }
        } catch (Exception e) {
            downloadViewModel.calls.remove(call);
            if (!downloadViewModel.cancelled) {
                throw e;
            }
            throw new ValueSupplier();
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

}
