/*
 * A resumable frame for the suspend function AddDsViewModel.offlineWeightData. It keeps the
 * function's label and last result between suspensions. On resume it calls the function again,
 * passing itself, so execution continues where it left off.
 */
package app.survey.callbacks;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.dalverio.survey.ui.components.task.survey.AddDsViewModel", f = "AddDsViewModel.kt", l = 302, m = "offlineWeightData")
public final class OfflineWeightDataContinuation extends ContinuationImpl {
    public Object savedLocal;
    public Object result;
    public int label;
    public final AddDsViewModel viewModel;

    public OfflineWeightDataContinuation(AddDsViewModel viewModel, Continuation<? super OfflineWeightDataContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the value delivered on resume so offlineWeightData can read it from this frame.
        this.result = result;
        // Marks the continuation as resumed
        this.label |= 0x80000000;
        // Re-enters the suspending function with this same continuation rather than a new one, so
        // its saved state is reused.
        return AddDsViewModel.offlineWeightData(viewModel, this);
    }
}
