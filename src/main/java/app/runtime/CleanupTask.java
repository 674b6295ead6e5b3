/*
 * Two shared runnables, CORE_TASK and COROUTINE_TASK, that differ only in which class's static
 * field run reads; any mode but 0 takes the Marker branch.
 */
package app.runtime;

import coroutines.Marker;

public final class CleanupTask implements Runnable {
    public static final CleanupTask CORE_TASK = new CleanupTask(0);
    public static final CleanupTask COROUTINE_TASK = new CleanupTask(1);
    public final int mode;

    public CleanupTask(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        // Only reads the static fields, which makes sure their classes are initialized.
        switch (this.mode) {
            case 0:
                androidx.camera.core.k_2.h_2 defaults = androidx.camera.core.k_2.H;
                return;
            default:
                Marker marker = Marker.INSTANCE;
                return;
        }
    }
}
