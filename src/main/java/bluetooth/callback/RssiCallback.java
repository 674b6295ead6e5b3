/*
 * Single callback delivering an RSSI read result as an int for T.
 */
package bluetooth.callback;

public interface RssiCallback<T> {
    void onRssiReadResult(T t, int i);
}
