/*
 * Maps an emitted live data value to a new request live data, and the kind fixed at construction
 * chooses the request. Kind 0 runs RemoteDataCoroutine for regisNo, kind 1 sends the emitted
 * RemoteResponse through TaskRepositoryPostRemoteData, kind 2 runs LocalCaseContinuation and any
 * other kind runs LocalPolicyFetch. Every request goes through Networks.fire on the IO dispatcher,
 * and RemoteViewModel builds one instance for each switchMap chain.
 */
package remote.task;

import app.api.Networks;
import app.repository.async.LocalCaseContinuation;
import app.repository.async.LocalPolicyFetch;
import app.repository.async.RemoteDataCoroutine;
import app.repository.async.TaskRepositoryPostRemoteData;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.survey.logic.model.response.RemoteResponse;

import v8.Intrinsics;

public final class RemoteViewModelSource implements n.a_2 {
    public final RemoteViewModel viewModel;

    public RemoteViewModelSource(RemoteViewModel remoteViewModel, int i) {
        // kind never changes after this point; a uses it to pick its branch.
        this.kind = i;
        this.viewModel = remoteViewModel;
    }

    public final int kind;

    @Override // n.a_2
    public final Object a(Object obj) {
        switch(kind) {
            case 0: {
                RemoteViewModel viewModel = this.viewModel;
                Intrinsics.h(viewModel, "this$0");
                // loading is written with setValue, so this must run on the main thread, where
                // switchMap calls its function.
                viewModel.loading.setValue(true);
                // regisNo is read when the trigger fires, not when this source was built, so a
                // later change to it affects the next load.
                String regisNo = viewModel.regisNo;
                Intrinsics.h(regisNo, "regisNo");
                return Networks.fire(Dispatchers.getIO(), new RemoteDataCoroutine(regisNo, null));
            }
            case 1: {
                RemoteViewModel viewModel = this.viewModel;
                // Only kind 1 uses the emitted value; the other kinds ignore obj.
                RemoteResponse it = (RemoteResponse) obj;
                Intrinsics.h(viewModel, "this$0");
                viewModel.loading.setValue(true);
                Intrinsics.g(it, "it");
                return Networks.fire(Dispatchers.getIO(), new TaskRepositoryPostRemoteData(it, null));
            }
            case 2: {
                RemoteViewModel viewModel = this.viewModel;
                Intrinsics.h(viewModel, "this$0");
                // Kind 2 does not set loading, unlike kinds 0 and 1.
                String regisNo = viewModel.regisNo;
                Intrinsics.h(regisNo, "regisNo");
                return Networks.fire(Dispatchers.getIO(), new LocalCaseContinuation(regisNo, null));
            }
            // Every kind other than 0, 1 or 2 lands here, so an unexpected kind runs
            // LocalPolicyFetch instead of failing.
            default: {
                RemoteViewModel viewModel = this.viewModel;
                Intrinsics.h(viewModel, "this$0");
                String regisNo = viewModel.regisNo;
                Intrinsics.h(regisNo, "regisNo");
                return Networks.fire(Dispatchers.getIO(), new LocalPolicyFetch(regisNo, null));
            }
        }
    }
}
