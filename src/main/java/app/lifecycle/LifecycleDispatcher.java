/*
 * Implements Glide's Lifecycle by recording the current state and forwarding start, stop and
 * destroy to weakly held listeners. Callers drive it through onStart, onStop and onDestroy, and
 * addListener replays the recorded state to each new listener straight away.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class LifecycleDispatcher implements Lifecycle {
    /**
     * Set by onStart and cleared by onStop.
     */
    public boolean started;
    public boolean destroyed;

    // 使用WeakReference 防止内存泄漏
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        // Destroyed takes priority over started, and onStop never resets destroyed, so after
        // onDestroy a new listener receives only onDestroy.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            // A listener added before any onStart receives onStop.
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void onDestroy() {
        destroyed = true;
        for (LifecycleListener listener : Util.getSnapshot(listeners)) {
            listener.onDestroy();
        }
    }

    public void onStart() {
        started = true;
        for (LifecycleListener listener : Util.getSnapshot(listeners)) {
            listener.onStart();
        }
    }

    public void onStop() {
        started = false;
        for (LifecycleListener listener : Util.getSnapshot(listeners)) {
            listener.onStop();
        }
    }
}
