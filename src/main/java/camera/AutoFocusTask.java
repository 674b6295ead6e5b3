/*
 * Timer task that refocuses its CameraPreview on each run: it cancels any pending autofocus,
 * starts a new one with no callback, and only logs camera runtime errors.
 */
package camera;

import android.util.Log;

import java.util.TimerTask;

/***
 *当需要自动聚焦时，需要定时清除聚焦回调，然后在重新聚焦
 */
public class AutoFocusTask extends TimerTask {
    public final CameraPreview owner;
    @Override
    public void run() {
        if (owner.camera != null) {
            try {
                owner.camera.cancelAutoFocus();
                owner.camera.autoFocus(null);
            } catch (RuntimeException e) {
                Log.e("CommonCameraView", "对焦异常！");
            }
        }

    }

    public AutoFocusTask(CameraPreview owner) {
        this.owner = owner;
    }
}
