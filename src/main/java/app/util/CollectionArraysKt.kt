/*
 * Copies a collection's elements into arrays even if the collection's size changes while it is
 * iterated. Each array is sized from collection.size, grows by about half when the iterator yields
 * more elements, and is trimmed when the iterator ends early. toArrayWith reuses the caller's
 * array when the elements fit.
 */
package app.util

import java.util.Arrays

/**
 * This zero-length array is shared by every empty result, so callers get the same instance each
 * time and must not write to it.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<Any?>.toArray(): Array<Any?> {
    val collection = this
    val result: Array<Any?>
    val size = collection.size
    result = if (size == 0) {
        EMPTY_ARRAY
    } else {
        val it = collection.iterator()
        if (!it.hasNext()) {
            EMPTY_ARRAY
        } else {
            var i = 0
            var result2: Array<Any?> = arrayOfNulls<Any>(size)
            while (true) {
                result2[i++] = it.next()
                if (i >= result2.size) {
                    if (!it.hasNext()) {
                        break
                    }
                    // Grows by half, rounded down. With i = 10 the new length is 31 >>> 1 = 15. If
                    // the multiplication overflows, newSize is not above i and the length is
                    // capped at Int.MAX_VALUE - 2.
                    val newSize = (i * 3 + 1).ushr(1)
                    val resultSize = if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        Int.MAX_VALUE - 2
                    } else newSize

                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    result2 = Arrays.copyOf(result2, resultSize)
                } else {
                    if (!it.hasNext()) {
                        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                        return Arrays.copyOf(result2, i)
                    }
                }
            }
            result2
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<T>.toArrayWith(array: Array<Any?>): Array<out Any?> {
    val collection = this
    val size = collection.size
    var result: Array<Any?>
    if (size == 0) {
        if (array.size > 0) array[0] = null
        result = array
    } else {
        val p = collection.iterator()
        if (!p.hasNext()) {
            if (array.size > 0) array[0] = null
            result = array
        } else {
            var j = 0
            result = if (size <= array.size) {
                array
            } else {
                // The larger array is created reflectively with the argument's component type, so
                // the result keeps the caller's runtime array type.
                Array<Any?>::class.java.cast(java.lang.reflect.Array.newInstance(array.javaClass.componentType!!, size))!!
            }
            while (true) {
                result[j++] = p.next()
                if (j >= result.size) {
                    if (!p.hasNext()) {
                        return result
                    }
                    val newSize = (j * 3 + 1).ushr(1)
                    val resultSize = if (newSize <= j) {
                        if (j >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        Int.MAX_VALUE - 2
                    } else newSize

                    result = result.copyOf(resultSize)
                } else if (!p.hasNext()) {
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    if (result !== array) {
                        return Arrays.copyOf(result, j)
                    }
                    // Here the caller's array is longer than the number of elements written, so
                    // the slot after the last element is set to null to mark the end.
                    result[j] = null // null-terminate
                    return result
                }
            }

        }
    }
    return result
}
