// Stand-in for androidx.collection.LruCache (a get, b put): the shrunk name l0.f_2 that the decompiled code calls, delegating to the real library.
package l0;

import androidx.collection.LruCache;

/** LruCache under its shrunk name (used from Kotlin): objects made with f_2(...) are real LruCaches. */
public class f_2<K, V> extends LruCache<K, V> {
    public f_2(int maxSize) {
        super(maxSize);
    }

    /** get */
    public final V a(K key) {
        return get(key);
    }

    /** put */
    public final V b(K key, V value) {
        return put(key, value);
    }
}
