/*
 * Serves as an async step in a future chain: it ignores the Void result of the previous future and
 * returns the future from owner.d.g(), so the chain continues with that future's result.
 */
package app.camera.preview;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraStartMapper implements AsyncFunction {
    public final androidx.camera.view.a_2 owner;

    @Override
    public final ListenableFuture apply(Object obj) {
        androidx.camera.view.a_2 observer = this.owner;
        Void input = (Void) obj;
        return observer.d.g();
    }

    public CameraStartMapper(androidx.camera.view.a_2 observer) {
        this.owner = observer;
    }
}
