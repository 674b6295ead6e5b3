package app.camera.preview;

import app.pool.Consumer;
import app.runtime.LogHelper;
import app.torch.TorchController.TorchSession;

import java.util.Objects;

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
                androidx.camera.view.d_2.b_2 surfaceCallback = (androidx.camera.view.d_2.b_2) this.target;
                androidx.camera.core.w_2.f_2 surfaceResult = (androidx.camera.core.w_2.f_2) obj;
                Objects.requireNonNull(surfaceCallback);
                LogHelper.info("SurfaceViewImpl", "Safe to release surface.", (Throwable) null);
                androidx.camera.view.d_2 implementation = surfaceCallback.this$0;
                androidx.camera.view.c_2.a_2 listener = implementation.g;
                // The listener is cast to ReactionHandler, so only that type may be set here. It
                // is cleared after release so a repeat callback does nothing.
                if (listener != null) {
                    ((ReactionHandler) listener).release();
                    implementation.g = null;
                    return;
                }
                return;
            }
            default:
                ((TorchSession) this.target).complete((androidx.camera.core.w_2.f_2) obj);
                return;
        }
    }

    public CallbackDispatcher(TorchSession torchSession) {
        this.kind = 1;
        this.target = torchSession;
    }

    public CallbackDispatcher(androidx.camera.view.d_2.b_2 surfaceCallback) {
        this.kind = 0;
        this.target = surfaceCallback;
    }
}
