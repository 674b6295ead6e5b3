/*
 * Holds the suspended state of the view model's surveyInfoSign coroutine: two saved locals, the
 * step label and the last resumed value. When resumed, m records the value and calls
 * uploadInspectorSign again, passing this object as its continuation.
 */
package insurance.preview;

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.insurance.ui.preview.InsurancePreViewViewModel", f = "InsurancePreViewViewModel.kt", l = {215}, m = "surveyInfoSign")
public final class SurveyInfoSignContinuation extends oc.c_2 {
    // Locals kept across suspension points.
    public Object firstLocal;
    public Object secondLocal;
    // Step index for the suspended function; its sign bit is set each time m resumes it.
    public int label;
    public Object result;
    public final InsurancePreViewViewModel viewModel;

    public SurveyInfoSignContinuation(InsurancePreViewViewModel insurancePreViewViewModel, kotlin.coroutines.Continuation<? super SurveyInfoSignContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = insurancePreViewViewModel;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadInspectorSign(null, this);
    }
}
