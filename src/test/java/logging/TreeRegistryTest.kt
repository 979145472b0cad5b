/*
 * Checks that planting a debug tree adds it to the registry's trees, and that planting the
 * registry's own root tree throws IllegalArgumentException.
 */
package logging

import org.junit.Assert.*
import org.junit.Test

class TreeRegistryTest {
    @Test
    fun plantsTreesAndRefusesTheRoot() {
        val tree = TreeRegistry.DebugTree()
        TreeRegistry.plant(tree)
        assertTrue(tree in TreeRegistry.trees)
        assertThrows(IllegalArgumentException::class.java) { TreeRegistry.plant(TreeRegistry.rootTree) }
    }
}
