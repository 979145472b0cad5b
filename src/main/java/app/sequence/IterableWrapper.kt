/*
 * Wraps one iterator as a Sequence; every iterator() call returns that same shared iterator.
 */
package app.sequence

class IterableWrapper<T>(
    private val iterator: Iterator<T>
) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator
}
