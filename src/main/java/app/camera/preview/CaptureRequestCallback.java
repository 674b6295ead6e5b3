package app.camera.preview;

import app.dispatch.CaptureCallback;
import app.dispatch.CaptureExecutor;
import app.dispatch.CaptureResult;
import app.runtime.CaptureRegistry;
import app.torch.TorchController.TorchSession;

public class CaptureRequestCallback extends CaptureCallback {
    public final TorchSession completer;
    public final CaptureRegistry camera;

    public CaptureRequestCallback(androidx.camera.view.a_2 streamObserver, TorchSession torchSession, CaptureRegistry captureRegistry) {
        this.completer = torchSession;
        this.camera = captureRegistry;
    }

    /**
     * The torch session is completed with null, and then this callback is passed to the executor's
     * dispatch.
     */
    @Override // app.dispatch.CaptureCallback
    public void onCaptureCompleted(CaptureResult result) {
        this.completer.complete(null);
        ((CaptureExecutor) this.camera).dispatch(this);
    }
}
