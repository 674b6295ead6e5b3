package app.pool;

import androidx.core.util.Pools.SimplePool;

/**
 * Object pool whose acquire and release are guarded by a lock.
 *
 * @param <T> type of an object being pooled
 */
public class SynchronizedPool<T> extends SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        // Acquire and release take the same lock, so they never overlap on one pool.
        synchronized (lock) {
            return (T) super.acquire();
        }
    }

    @Override
    public boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }
}
