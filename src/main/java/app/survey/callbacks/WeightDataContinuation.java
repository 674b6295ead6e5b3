package app.survey.callbacks;

// Continuation state for the suspending AddDsViewModel.weightData call.
@oc.e_2(c = "com.dalverio.survey.ui.components.task.survey.AddDsViewModel", f = "AddDsViewModel.kt", l = 399, m = "weightData")
public final class WeightDataContinuation extends oc.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final AddDsViewModel viewModel;

    public WeightDataContinuation(AddDsViewModel addDsViewModel, final mc.d_2<? super WeightDataContinuation> continuation) {
        super((mc.d_2) continuation);
        this.viewModel = addDsViewModel;
    }

    /**
     * Resume entry. Setting the sign bit of label tells weightData it is being resumed with result
     * rather than called fresh, and then weightData is re-entered.
     */
    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AddDsViewModel.weightData(this.viewModel, this);
    }
}
