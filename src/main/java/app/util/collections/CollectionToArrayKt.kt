package app.util.collections

/**
 * Default empty array that will be used in `toArray()` e.g. when `this` collection is empty.
 */
@JvmField
val EMPTY_ARRAY = arrayOf<Any?>()

/**
 * Returns an array based on content of [this] collection.
 */
fun Collection<*>.toArray(): Array<Any?> {
    // The size is read once; the iterator may yield fewer or more elements than this, and the loop
    // below handles both cases.
    val size = size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var index = 0
            var result = arrayOfNulls<Any?>(size)
            while (true) {
                result[index] = iterator.next()
                // The array is full. It is returned only if the iterator is also done; otherwise
                // it grows and filling continues.
                if (++index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    result = result.copyOf(newSizeForTo(index))
                } else if (!iterator.hasNext()) {
                    // The iterator ended before the array was full, so the result is trimmed to
                    // the elements actually read.
                    return result.copyOf(index)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Returns an array based on content of [this] collection. If the collection fits into array specified by [array]
 * its elements are place inside it, and that given array is returned back.
 */
fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // A null after the last element marks where the collection's elements end.
            array[0] = null
        }
    } else {
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
        } else {
            var index = 0
            var result = if (size <= array.size) {
                array
            } else {
                @Suppress("UNCHECKED_CAST")
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                result[index] = iterator.next()
                if (++index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    result = result.copyOf(newSizeForTo(index))
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        array[index] = null
                        return array
                    }
                    return result.copyOf(index)
                }
            }
        }
    }
    return array
}

// Grows the capacity by about half, capped near Int.MAX_VALUE
private fun newSizeForTo(index: Int): Int {
    // Grows by about half, e.g. index 10 gives (31 ushr 1) = 15. If the multiplication overflows,
    // the result is capped at 2147483645, or an error is thrown when index is already there.
    var newSize = (index * 3 + 1) ushr 1
    if (newSize <= index) {
        if (index >= 2147483645) {
            throw OutOfMemoryError()
        }
        newSize = 2147483645
    }
    return newSize
}
