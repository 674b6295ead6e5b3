/*
 * Runs camera work on a pool of named threads that is guarded by one lock. The pool starts with a
 * single thread. updatePoolSize replaces a pool that has been shut down and sizes it to the
 * catalog's camera id count, and execute submits to whichever pool is current.
 */
package app.runtime;

import capture.CameraCatalog;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CameraExecutor implements Executor {
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // The counter is shared by every pool this factory builds, so the first thread is
            // CameraX-core_camera_0 and the numbers keep rising across pool replacements.
            thread.setName(String.format(Locale.US, "CameraX-core_camera_%d", new Object[]{Integer.valueOf(this.counter.getAndIncrement())}));
            return thread;
        }
    };
    public final Object lock;
    public ThreadPoolExecutor executor;

    public void updatePoolSize(CameraCatalog executorConfig) {
        Objects.requireNonNull(executorConfig);
        ThreadPoolExecutor value;
        synchronized (this.lock) {
            if (this.executor.isShutdown()) {
                this.executor = createExecutor();
            }
            value = this.executor;
        }
        // At least one thread even with no ids: 0 ids gives 1, and 3 ids gives 3.
        int captureIoPoolSizeFor = Math.max(1, executorConfig.availableIds().size());
        // Raising the maximum before the core size keeps core from exceeding maximum when the pool
        // grows, which ThreadPoolExecutor rejects.
        value.setMaximumPoolSize(captureIoPoolSizeFor);
        value.setCorePoolSize(captureIoPoolSizeFor);
    }

    public CameraExecutor() {
        this.lock = new Object();
        this.executor = createExecutor();
    }

    @Override
    public void execute(Runnable runnable) {
        Objects.requireNonNull(runnable);
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }

    public static ThreadPoolExecutor createExecutor() {
        // With an unbounded queue only core threads ever start, so with one core thread tasks run
        // singly in submission order until the pool is resized.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.setRejectedExecutionHandler(LoggingRejectionHandler.INSTANCE);
        return threadPoolExecutor;
    }
}
