/*
 * Holds a log type and text and writes them through AppLogger when run, so the file write happens
 * on the executing thread.
 */
package ui2;

import android.util.Log;

import com.dalverio.base.utils.AppLogger;

/**
 * Queued log write: appends a message, or a throwable with its stack trace, to the log file of
 * the given type.
 */
public final class LogTask implements Runnable {
    private final int type;
    private final String message;

    public LogTask(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public LogTask(int type, Throwable throwable) {
        this.type = type;
        // The stack trace is turned into text at construction, so the throwable is not kept.
        this.message = Log.getStackTraceString(throwable);
    }

    @Override
    public void run() {
        AppLogger.instance.writeLog(type, message);
    }
}
