/*
 * Creates an array of a requested size with the same runtime element type as a reference array,
 * and rejects end indices past a size.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
fun <T> newArrayOfSameType(reference: Array<T>, size: Int): Array<T> =
    java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>

fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
