/*
 * Single callback reporting an MTU change with two int values for T.
 */
package bluetooth.callback;

public interface MtuCallback<T> {
    void onMtuChanged(T t, int i, int i2);
}
