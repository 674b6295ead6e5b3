/*
 * Map from int keys to objects, held in two parallel arrays sorted by key and searched by binary
 * search over the first count slots. put handles a key larger than the last one by appending it;
 * any other key goes through insert. insert overwrites an existing key, reuses a TOMBSTONE slot at
 * the insertion point, or shifts later entries right. getOrDefault treats a TOMBSTONE slot as
 * absent.
 */
package app.util.sparse;

public class IntSparseArray<E> implements Cloneable {
    /**
     * Ascending across indices 0 to count-1; slots from count onward are spare capacity.
     */
    public int[] keys;

    public Object[] values;

    public int count;

    /**
     * Marker value: getOrDefault treats a slot that holds it as missing, and insert may reuse that
     * slot.
     */
    public static final Object TOMBSTONE = new Object();

    public IntSparseArray() {
        int initialCapacity = ArrayUtils.idealIntArraySize(10);
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }

    @Override
    @SuppressWarnings("unchecked")
    public IntSparseArray<E> clone() {
        IntSparseArray<E> clone = null;
        try {
            clone = (IntSparseArray<E>) super.clone();
            // The arrays are copied so the clone and the original do not share storage; the value
            // objects themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }


    public E get(int key) {
        return getOrDefault(key, null);
    }

    @SuppressWarnings("unchecked")
    public E getOrDefault(int key, E valueIfNone) {
        int i = ArrayUtils.binarySearch(keys, count, key);

        // A negative search result or a TOMBSTONE value both return the caller's default.
        if (i < 0 || values[i] == TOMBSTONE) {
            return valueIfNone;
        } else {
            return (E) values[i];
        }
    }


    public int keyAt(int index) {
        return keys[index];
    }

    /**
     * The index is a position from 0 to count-1 in key order, not a key, and the value returned
     * may be TOMBSTONE.
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        return (E) values[index];
    }


    public void put(int key, E value) {
        // A key not greater than the last one needs a search, so duplicate and out-of-order keys
        // go to insert; for example, keys 3, 7 and then put 5.
        if (count != 0 && key <= keys[count - 1]) {
            insert(key, value);
            return;
        }
        // Optimize for adding items to the end.
        if (count >= keys.length) {
            int newSize = ArrayUtils.idealIntArraySize(count + 1);
            int[] nkeys = new int[newSize];
            Object[] nvalues = new Object[newSize];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        keys[count] = key;
        values[count] = value;
        count++;
    }


    public void insert(int key, E value) {
        int i = ArrayUtils.binarySearch(keys, count, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i turns the negative search result into the position where the key belongs; for
            // example, keys [2, 5, 9] and key 7 give position 2.
            i = ~i;

            // The key at position i is the first one larger than the new key, so replacing a
            // TOMBSTONE there keeps the keys sorted without shifting.
            if (i < count && values[i] == TOMBSTONE) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (count >= keys.length) {
                int newSize = ArrayUtils.idealIntArraySize(count + 1);

                int[] nkeys = new int[newSize];
                Object[] nvalues = new Object[newSize];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Entries from i to count-1 move one slot right so that slot i is free.
            int n = count - i;
            if (n != 0) {
                System.arraycopy(keys, i, keys, i + 1, n);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        // 28 characters per entry is only a starting capacity for the builder.
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // A value that is this array itself prints as "(this Map)" instead of recursing; for
            // example, keys 1 and 5 print as {1=a, 5=b}.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
