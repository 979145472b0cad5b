/*
 * Lazily maps each element of a source sequence through transform as it is pulled.
 */
package app.sequence

class TransformingSequence<T, R>(
    private val source: Sequence<T>,
    private val transform: (T) -> R
) : Sequence<R> {
    // Read-only iterator: remove() is rejected as unsupported
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        // Each iterator() call opens a new source iterator, so reiteration works when the source
        // supports it.
        private val sourceIterator = source.iterator()
        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }
        override fun next(): R {
            return transform(sourceIterator.next())
        }
    }
}
