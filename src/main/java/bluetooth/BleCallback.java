package bluetooth;

/**
 * Only onDataReceived is required; the completion and state hooks default to no-ops.
 */
public abstract class BleCallback<T> {
    public abstract void onDataReceived(T item);

    public void onCompleted(T item) {
    }

    public void onStateChanged(T item, int state) {
    }
}
