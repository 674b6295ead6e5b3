package verify;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state for the suspending uploadImages (the image-to-upload step). Local values are kept in the L$ slots between
 * steps, and label marks which step to resume.
 */
@DebugMetadata(c = "com.dalverio.survey.ui.components.verify.VerifyDetailViewModel", f = "VerifyDetailViewModel.kt", l = {221}, m = "imageToUpload")
public final class ImageToUploadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object result;
    public int label;
    public final VerifyDetailViewModel this$0;

    public ImageToUploadContinuation(VerifyDetailViewModel verifyDetailViewModel, Continuation<? super ImageToUploadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = verifyDetailViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells uploadImages that this is a resumption. It then
        // reuses this object instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadImages(null, null, null, null, this);
    }
}
