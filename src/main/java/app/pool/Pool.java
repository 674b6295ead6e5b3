package app.pool;

/**
 * Pool of objects which can be taken out with {@link Pool#acquire()} and handed back with
 * {@link Pool#release(Object)}.
 *
 * @param <T> type of an object being pooled
 **/
public interface Pool<T> {
    /**
     * Takes an object from the pool.
     */
    T acquire();

    /**
     * Hands an object back to the pool.
     *
     * @param instance an instance to be returned to the object pool
     */
    boolean release( T instance);
}
