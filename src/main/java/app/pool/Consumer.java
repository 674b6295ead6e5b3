package app.pool;

/**
 * Single-method callback that takes one value and returns nothing.
 */
public interface Consumer<T> {

    /**
     * Performs an operation on the given value.
     */
    void accept(T t);
}
