/*
 * Turns a source value into a request LiveData, choosing by the index fixed at construction. Every
 * branch builds a coroutine object with no continuation, runs it through Networks.fire on the IO
 * dispatcher and returns what fire returns. Index 0 ignores its input; the other indices cast it.
 */
package app.preview;

import app.api.Networks;
import app.repository.async.RemoteDataCoroutine;
import app.repository.async.TaskRepositoryPostRemoteData;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.survey.logic.model.request.TaskSubRequest;
import com.dalverio.survey.logic.model.response.RemoteResponse;

import v8.Intrinsics;

/**
 * Sources of the preview's requests, picked by index: 0 loads the remote survey data of the case,
 * 1 sends the emitted remote data back, and any other index submits the emitted task submission.
 * Each request runs on the IO dispatcher when its source is observed.
 */
public final class PreviewRequestFunction implements n.a_2 {
    public final PreviewViewModel viewModel;
    public final int index;

    public PreviewRequestFunction(PreviewViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override // n.a_2
    public final Object a(Object obj) {
        switch (index) {
            case 0: {
                // registNo is read when the trigger fires, not at construction.
                String registNo = this.viewModel.registNo;
                Intrinsics.h(registNo, "registNo");
                return Networks.fire(Dispatchers.getIO(), new RemoteDataCoroutine(registNo, null));
            }
            case 1: {
                // The input must be a RemoteResponse here; any other type fails the cast with
                // ClassCastException.
                RemoteResponse it = (RemoteResponse) obj;
                Intrinsics.g(it, "it");
                return Networks.fire(Dispatchers.getIO(), new TaskRepositoryPostRemoteData(it, null));
            }
            default: {
                // Every index other than 0 and 1 lands here, so the input is cast to
                // TaskSubRequest whatever the index.
                TaskSubRequest request = (TaskSubRequest) obj;
                Intrinsics.g(request, "it");
                return Networks.fire(Dispatchers.getIO(), new SubmitTaskCoroutine(request, null));
            }
        }
    }
}
