/*
 * Subclasses receive a finished signal, a new MTU, and status-tagged value bytes.
 */
package bluetooth;

public abstract class GattValueCallback<T> {
    public abstract void onFinished();

    public abstract void onMtuChanged(int mtu);

    public abstract void onValueChanged(T item, int status, byte[] data);
}
