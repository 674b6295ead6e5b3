package app.util.sparse;

import androidx.collection.ArrayMap;

/**
 * Hash map kept in two compact arrays, as ArrayMap does.
 */
public class SparseMap<K, V> extends ArrayMap<K, V> {
}
