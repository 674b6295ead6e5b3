/*
 * Logs the outcome of a PixelCopy request: result 0, which is PixelCopy.SUCCESS, is logged as
 * info, and any other code is logged as a warning with the code appended.
 */
package app.camera.preview;

import android.view.PixelCopy;

import app.runtime.LogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    /**
     * Holds no state, so this one shared instance serves every copy request.
     */
    public static final PixelCopyListener INSTANCE = new PixelCopyListener();

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int i) {
        if (i == 0) {
            LogHelper.info("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded", (Throwable) null);
        } else {
            LogHelper.warn("SurfaceViewImpl", Intrinsics.stringPlus("PreviewView.SurfaceViewImplementation.getBitmap() failed with error ", Integer.valueOf(i)), (Throwable) null);
        }
    }
}
