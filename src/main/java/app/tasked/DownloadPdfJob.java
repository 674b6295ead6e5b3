/*
 * Coroutine body that downloadPdf launches on the IO dispatcher to fetch one PDF and store it
 * under the task's registNo. It fetches the file by pdfId through ImageUtils, copies it to the
 * record or apply PDF path chosen by flag, then posts the matching download flag true. Any
 * exception, including a failed fetch, ends in an error toast, and loading is always posted false
 * at the end.
 */
package app.tasked;

import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.blankj.utilcode.util.f_2;

import util.FileUtils;

import kotlin.Unit;

import app.error.checked.NonNullMessageException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import v8.Intrinsics;

import java.io.File;

@DebugMetadata(c = "com.dalverio.survey.ui.components.tasked.TaskedDetailViewModel$downloadPdf$1", f = "TaskedDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadPdfJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String pdfId;
    // Selects the target: "00" means the record PDF and downloadFlag2, and any other value means
    // the apply PDF and downloadFlag1.
    public final String flag;
    public final TaskedDetailViewModel viewModel;

    public DownloadPdfJob(String pdfId, String flag, TaskedDetailViewModel viewModel, Continuation<? super DownloadPdfJob> continuation) {
        super(2, (Continuation) continuation);
        this.pdfId = pdfId;
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object entityId, Continuation<?> parentElement) {
        return (Continuation<Unit>) (Continuation) new DownloadPdfJob(this.pdfId, this.flag, this.viewModel, (Continuation) parentElement);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh job with the given continuation and runs invokeSuspend on it directly.
        DownloadPdfJob job = new DownloadPdfJob(this.pdfId, this.flag, this.viewModel, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.w(obj);
        try {
            File it = ImageUtils.fetchImageFileWithDefaults(this.pdfId, 0, 0, 3);
            if (it == null) {
                // This message never reaches the user, because the catch below replaces it with
                // the generic download-failure toast.
                throw new NonNullMessageException("pdf下载失败");
            }
            FileUtils.copy(it, Intrinsics.areEqual(this.flag, "00") ? SurveyFilePaths.getRecordPdfFile(this.viewModel.getRegistNo()) : SurveyFilePaths.getApplyPdfFile(this.viewModel.getRegistNo()));
            (Intrinsics.areEqual(this.flag, "00") ? this.viewModel.downloadFlag2 : this.viewModel.downloadFlag1).postValue(Boolean.TRUE);
        } catch (Exception e) {
            ToastHelper.Companion.showError("文件下载失败,请联系核心运维人员");
        } finally {
            // Uses postValue because this runs off the main thread; being in finally, it clears
            // loading on success and failure alike.
            this.viewModel.loading.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
