/*
 * Checks that ItemClickListener reads the owner's onItemClick at click time, so a handler set
 * after construction still receives the item.
 */
package app.ui

import org.junit.Assert.*
import org.junit.Test

class ItemClickListenerTest {
    @Test
    fun handsItemToOwnersCurrentHandler() {
        val owner = ItemOwner()
        val item = object : Item {}
        val clicked = mutableListOf<Item>()
        val listener = ItemClickListener(owner, item)
        owner.onItemClick = { clicked += it }
        listener.onClick(null)
        assertEquals(listOf(item), clicked)
    }
}
