/*
 * Handles tasks the camera pool refuses by logging an error under the CameraExecutor tag; the task
 * is neither run nor retried. With that pool's unbounded queue, refusal comes from a shut-down
 * pool.
 */
package app.runtime;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoggingRejectionHandler implements RejectedExecutionHandler {
    public static final LoggingRejectionHandler INSTANCE = new LoggingRejectionHandler();

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        ThreadFactory threadFactory = CameraExecutor.threadFactory;
        CameraLogger.logError("CameraExecutor", "A rejected execution occurred in CameraExecutor!", null);
    }
}
