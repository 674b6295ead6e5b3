/*
 * Packs each socket operation into a Runnable picked by an int kind, so connect, send, heartbeat
 * and shutdown can be queued as jobs and the ping tick can be posted to the main handler. Every
 * kind works on shared static state. SocketManager.socket holds the single WebSocketClient,
 * created lazily by client(). SocketConfig.listener holds the object that receives each tick. A
 * connect sets the listener and schedules the timer; a shutdown clears both, and the timer then
 * stops because it reposts itself only while a listener is set.
 */
package app.socket;

import network.json.GsonProvider;
import util.MainHandler;

/**
 * The jobs that SocketManager runs on its single-thread executor, plus the ping timer that
 * SocketConfig posts on the main thread.
 */
public final class SocketTask implements Runnable {

    private static final int CONNECT = 0;
    private static final int SEND = 1;
    private static final int HEARTBEAT = 2;
    private static final int SHUTDOWN = 3;
    private static final int TIMER = 4;

    /**
     * Sends the current heartbeat message ("ping", or "video" during a call).
     */
    public static final SocketTask HEARTBEAT_TASK = new SocketTask(HEARTBEAT, null);

    /**
     * Closes the socket and forgets it, so the next connect opens a new one.
     */
    public static final SocketTask SHUTDOWN_TASK = new SocketTask(SHUTDOWN, null);

    /**
     * Runs on the main thread every SocketConfig.pingInterval and tells the listener.
     */
    public static final SocketTask TIMER_TASK = new SocketTask(TIMER, null);

    private final int kind;
    private final Object message;

    private SocketTask(int kind, Object message) {
        this.kind = kind;
        this.message = message;
    }

    /**
     * Opens the socket for the logged-in user and starts the ping timer.
     */
    public SocketTask(SocketManager manager) {
        this(CONNECT, manager);
    }

    /**
     * Sends message as JSON; a String is sent as it is.
     */
    public SocketTask(Object message) {
        this(SEND, message);
    }

    @Override
    public void run() {
        switch (kind) {
            case CONNECT: {
                // The manager becomes the ping listener before the connect, so the timer scheduled
                // below finds a listener on its first tick.
                SocketConfig.listener = (SocketManager) message;
                client().connect();
                // Any pending tick is removed first, so repeated connects never leave two timer
                // chains running.
                MainHandler.handler.removeCallbacks(TIMER_TASK);
                MainHandler.handler.postDelayed(TIMER_TASK, SocketConfig.pingInterval);
                return;
            }
            case SEND: {
                String text = message instanceof String ? (String) message : GsonProvider.GSON.toJson(message);
                // send() connects first when there is no open socket; the message is then dropped.
                client().send(text);
                return;
            }
            case HEARTBEAT: {
                // With no client yet the heartbeat is skipped; it never creates one the way
                // client() does.
                if (SocketManager.socket != null) {
                    SocketManager.socket.send(SocketManager.heartbeatMsg);
                }
                return;
            }
            case SHUTDOWN: {
                // The shared field is cleared before the close, so any job that runs afterwards
                // builds a fresh client instead of reusing the closed one.
                WebSocketClient socket = SocketManager.socket;
                SocketManager.socket = null;
                SocketConfig.listener = null;
                if (socket != null && socket.webSocket != null) {
                    // 1000 is the WebSocket normal-closure status code.
                    socket.webSocket.close(1000, "logout");
                }
                if (socket != null) {
                    socket.connectState = -1;
                }
                return;
            }
            default: {
                SocketConfig.PingListener listener = SocketConfig.listener;
                if (listener != null) {
                    listener.onTick(SocketConfig.pingInterval);
                    // The tick reposts itself with the same interval; once shutdown clears the
                    // listener, the next tick neither notifies nor reposts.
                    MainHandler.handler.postDelayed(this, SocketConfig.pingInterval);
                }
            }
        }
    }

    private static WebSocketClient client() {
        if (SocketManager.socket == null) {
            SocketManager.socket = new WebSocketClient();
        }
        return SocketManager.socket;
    }
}
