/*
 * Handles the outcome of a Void future for its owner: both outcomes clear the owner's e field, and
 * a failure also dispatches every queued CaptureCallback, in list order, through the completer,
 * which must be a CaptureExecutor. The list is emptied after that loop, so a later failure cannot
 * dispatch the same requests twice.
 */
package app.camera.preview;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import app.dispatch.CaptureCallback;
import app.dispatch.CaptureExecutor;
import app.runtime.CaptureRegistry;

import java.util.List;

public class PendingCaptureCallback implements FutureCallback<Void> {
    public final androidx.camera.view.a_2 owner;
    public final List pending;
    public final CaptureRegistry completer;

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public void onSuccess(Void result) {
        this.owner.e = null;
    }

    public PendingCaptureCallback(androidx.camera.view.a_2 streamObserver, List list, CaptureRegistry captureRegistry) {
        this.owner = streamObserver;
        this.pending = list;
        this.completer = captureRegistry;
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public void onFailure(Throwable th) {
        this.owner.e = null;
        if (!this.pending.isEmpty()) {
            for (CaptureCallback request : (List<CaptureCallback>) this.pending) {
                ((CaptureExecutor) this.completer).dispatch(request);
            }
            this.pending.clear();
        }
    }
}
