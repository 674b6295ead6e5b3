/*
 * Holds the suspended state of the view model's appInfoSign coroutine: three saved locals, the
 * step label and the last resumed value. When resumed, m records the value and calls
 * uploadInsurerSign again, passing this object as its continuation.
 */
package insurance.preview;

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.insurance.ui.preview.InsurancePreViewViewModel", f = "InsurancePreViewViewModel.kt", l = {162}, m = "appInfoSign")
public final class AppInfoSignContinuation extends oc.c_2 {
    // Locals kept across suspension points.
    public Object firstLocal;
    public Object secondLocal;
    public Object thirdLocal;
    // Step index for the suspended function; its sign bit is set each time m resumes it.
    public int label;
    public Object result;
    public final InsurancePreViewViewModel viewModel;

    public AppInfoSignContinuation(InsurancePreViewViewModel insurancePreViewViewModel, kotlin.coroutines.Continuation<? super AppInfoSignContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = insurancePreViewViewModel;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadInsurerSign(null, this);
    }
}
