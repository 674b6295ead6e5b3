/*
 * Holds shared socket settings as static fields: two SocketTask runnables, a ping interval, and
 * the PingListener that receives onTick, which SocketManager implements by queuing the heartbeat
 * task.
 */
package app.socket;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class SocketConfig {

    public static final Companion Companion = new Companion(null);

    public static final Runnable noopTask = SocketTask.SHUTDOWN_TASK;

    public static final Runnable timerRunnable = SocketTask.TIMER_TASK;
    
    public static long pingInterval = 10000L;
    
    public static PingListener listener;

    public interface PingListener {

        void onTick(long interval);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
