/*
 * Holds the suspended state of AddDsViewModel.aiChangePigsData. When m is called it stores the
 * incoming result and sets the sign bit of label, which Kotlin suspend functions test to tell a
 * resume from a fresh call. It then calls aiChangePigsData again with itself.
 */
package app.survey.callbacks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.survey.ui.components.task.survey.AddDsViewModel", f = "AddDsViewModel.kt", l = {534}, m = "aiChangePigsData")
public final class AddDsAiChangePigsContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public final AddDsViewModel viewModel;

    public AddDsAiChangePigsContinuation(AddDsViewModel addDsViewModel, kotlin.coroutines.Continuation<? super AddDsAiChangePigsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        viewModel = addDsViewModel;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AddDsViewModel.aiChangePigsData(this.viewModel, null, this);
    }
}
