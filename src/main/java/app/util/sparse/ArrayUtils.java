/*
 * Sizing and lookup helpers for containers that keep sorted int keys in an array longer than its
 * live part.
 */
package app.util.sparse;

/**
 * Array helpers of the sparse containers: capacity rounding and a binary search over the live
 * part of a sorted key array.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The capacity to allocate for at least need ints, rounded up so that growth is amortised. */
    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            // Sizes are powers of two minus 12: need 20 gives 20, and 21 gives 52. A need above
            // all of them is returned as is.
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    /**
     * The index of value among the first size entries of the sorted array, or the bitwise
     * complement of the index where it would be inserted.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // With keys {2, 5, 9} and value 6, the loop ends with lo 2 and returns -3. A size of 0
        // returns -1.
        return ~lo;
    }
}
