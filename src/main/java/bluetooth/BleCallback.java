package bluetooth;

/**
 * Only onConnected is required; the disconnect and failure hooks default to no-ops.
 */
public abstract class BleCallback<T> {
    public abstract void onConnected(T item);

    public void onDisconnected(T item) {
    }

    public void onConnectFailed(T item, int errorCode) {
    }
}
