package app.camera.preview;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.pool.Consumer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 0 releases the surface listener once the surface can be freed. Kind 1 completes the torch
 * session with the received result.
 */
public final class CallbackDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    @Override // app.pool.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                AtomicReference surfaceCallback = (AtomicReference) this.target;
                SurfaceRequest.Result surfaceResult = (SurfaceRequest.Result) obj;
                Objects.requireNonNull(surfaceCallback);
                Logger.d("SurfaceViewImpl", "Safe to release surface.");
                // The listener is cast to ReactionHandler, so only that type may be set here. It
                // is cleared as it is taken, so a repeat callback does nothing.
                ReactionHandler listener = (ReactionHandler) surfaceCallback.getAndSet(null);
                if (listener != null) {
                    listener.release();
                    return;
                }
                return;
            }
            default:
                ((Completer) this.target).set((SurfaceRequest.Result) obj);
                return;
        }
    }

    public CallbackDispatcher(Completer torchSession) {
        this.kind = 1;
        this.target = torchSession;
    }

    /** surfaceCallback holds the surface's not-in-use listener until the surface is released. */
    public CallbackDispatcher(AtomicReference surfaceCallback) {
        this.kind = 0;
        this.target = surfaceCallback;
    }
}
