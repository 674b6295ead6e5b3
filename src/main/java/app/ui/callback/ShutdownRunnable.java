package app.ui.callback;

import app.socket.SocketManager;

/**
 * Closes the app's websocket and forgets it; run on the socket executor, so it follows any socket
 * work already queued. Nothing happens while no socket is open.
 */
public final class ShutdownRunnable implements Runnable {
    public static final ShutdownRunnable INSTANCE = new ShutdownRunnable();

    private ShutdownRunnable() {
    }

    @Override
    public void run() {
        if (SocketManager.socket != null) {
            SocketManager.socket.close();
            SocketManager.socket = null;
        }
    }
}
