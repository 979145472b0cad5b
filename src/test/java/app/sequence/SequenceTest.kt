/*
 * Checks that TransformingSequence maps its values lazily and, over a single-use iterator, yields
 * nothing on a second pass.
 */
package app.sequence

import org.junit.Assert.*
import org.junit.Test

class SequenceTest {
    @Test
    fun transformsLazilyOverASinglePass() {
        val sequence = TransformingSequence(IterableWrapper(listOf(1, 2, 3).iterator())) { it * 2 }
        assertEquals(listOf(2, 4, 6), sequence.toList())
        assertEquals(emptyList<Int>(), sequence.toList())
    }
}
