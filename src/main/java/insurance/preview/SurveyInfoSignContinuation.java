package insurance.preview;

/**
 * Resume state for the surveyInfoSign suspend call. m stores the result and re-enters
 * uploadInspectorSign with this object, so the saved fields and label must stay in step with that
 * method.
 */
@oc.e_2(c = "com.dalverio.insurance.ui.preview.InsurancePreViewViewModel", f = "InsurancePreViewViewModel.kt", l = {215}, m = "surveyInfoSign")
public final class SurveyInfoSignContinuation extends oc.c_2 {
    // Locals kept across suspension points.
    public Object firstLocal;
    public Object secondLocal;
    public int label;
    public Object result;
    public final InsurancePreViewViewModel viewModel;

    public SurveyInfoSignContinuation(InsurancePreViewViewModel insurancePreViewViewModel, mc.d_2<? super SurveyInfoSignContinuation> continuation) {
        super((mc.d_2) continuation);
        this.viewModel = insurancePreViewViewModel;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return InsurancePreViewViewModel.uploadInspectorSign(this.viewModel, null, this);
    }
}
