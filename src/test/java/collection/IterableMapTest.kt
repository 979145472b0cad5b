/*
 * Checks that CachedIterableMap iterates in insertion order, skips an entry removed during
 * iteration, and prints as [key=value, ...].
 */
package collection

import org.junit.Assert.*
import org.junit.Test

class IterableMapTest {
    @Test
    fun keepsOrderAndSurvivesRemoval() {
        val map = CachedIterableMap<String, Int>()
        listOf("a", "b", "c").forEachIndexed { i, key -> map.putIfAbsent(key, i) }
        val seen = map.map { if (it.key == "a") map.remove("b"); it.key }
        assertEquals(listOf("a", "c"), seen)
        assertEquals("[a=0, c=2]", map.toString())
    }
}
