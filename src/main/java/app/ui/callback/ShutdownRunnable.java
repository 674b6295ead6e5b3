/*
 * A stateless Runnable that closes the shared SocketManager socket and clears the reference, so
 * SocketManager.socket is null afterwards.
 */
package app.ui.callback;

import app.socket.SocketManager;

/**
 * Closes the app's websocket and forgets it; run on the socket executor, so it follows any socket
 * work already queued. Nothing happens while no socket is open.
 */
public final class ShutdownRunnable implements Runnable {
    /**
     * It holds no state, so one shared instance serves every post.
     */
    public static final ShutdownRunnable INSTANCE = new ShutdownRunnable();

    private ShutdownRunnable() {
    }

    @Override
    public void run() {
        if (SocketManager.socket != null) {
            if (SocketManager.socket.webSocket != null) {
                // 1000 is the normal closure code of the websocket protocol.
                SocketManager.socket.webSocket.close(1000, "");
            }
            // The reference is cleared even when webSocket was already null.
            SocketManager.socket = null;
        }
    }
}
