/*
 * Fans Glide lifecycle events out to a weakly held set of targets. Each callback loops over a
 * snapshot from Util.getSnapshot, so a target can join or leave the set during dispatch without
 * disturbing the loop.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleAggregator implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target drops out once nothing else references it.
     */
    public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onDestroy() {
        for (Target<?> viewTarget : Util.getSnapshot(listeners)) {
            viewTarget.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> viewTarget : Util.getSnapshot(listeners)) {
            viewTarget.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> viewTarget : Util.getSnapshot(listeners)) {
            viewTarget.onStop();
        }
    }
}
