/*
 * A Runnable that holds one camera object and runs one of three fixed call sequences on it, chosen
 * by mode; any mode other than 0 and 1 takes the third.
 */
package app.runtime;

public final class CameraCloseTask implements Runnable {
    public final int mode;
    public final androidx.camera.core.y_2 camera;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                androidx.camera.core.y_2 camera = this.camera;
                // z is cleared whether or not a() is null; the rest of this sequence runs only
                // when a() is non-null.
                camera.z = null;
                if (camera.a() != null) {
                    camera.D(camera.c(), camera.g);
                    camera.l();
                }
                return;
            }
            case 1:
                this.camera.F();
                return;
            default: {
                androidx.camera.core.y_2 camera = this.camera;
                camera.t.quitSafely();
                camera.A();
                if (camera.F != null) {
                    camera.B(true);
                }
                return;
            }
        }
    }

    public CameraCloseTask(androidx.camera.core.y_2 camera, int i) {
        this.mode = i;
        this.camera = camera;
    }
}
