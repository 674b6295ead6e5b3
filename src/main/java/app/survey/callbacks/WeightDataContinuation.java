/*
 * Holds the suspended state of AddDsViewModel.weightData between resumptions: the saved values,
 * the most recent result and the label that marks where the function stopped.
 */
package app.survey.callbacks;

// Continuation state for the suspending AddDsViewModel.weightData call.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.survey.ui.components.task.survey.AddDsViewModel", f = "AddDsViewModel.kt", l = 399, m = "weightData")
public final class WeightDataContinuation extends oc.c_2 {
    /**
     * savedFirst and savedSecond keep the values weightData still needs after it resumes.
     */
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final AddDsViewModel viewModel;

    public WeightDataContinuation(AddDsViewModel addDsViewModel, final kotlin.coroutines.Continuation<? super WeightDataContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = addDsViewModel;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering weightData with this same object tells
        // that function this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AddDsViewModel.weightData(this.viewModel, this);
    }
}
