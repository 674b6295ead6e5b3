/*
 * Keeps process-wide executors and a main-thread handler in static fields set when the class
 * loads: a cached pool that reuses idle threads, AsyncTask's parallel and serial executors, and a
 * Handler whose posted work runs on the main looper from any caller.
 */
package app.threads;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {

    public static ExecutorService cachedPool;

    public static Executor asyncTaskPool;

    public static Executor asyncSerialPool;

    public static Handler mainHandler;

    static {
        cachedPool = Executors.newCachedThreadPool();
        asyncTaskPool = AsyncTask.THREAD_POOL_EXECUTOR;
        asyncSerialPool = AsyncTask.SERIAL_EXECUTOR;
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
