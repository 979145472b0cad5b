package app.ui

/**
 * Owns bound items; ItemClickListener hands a clicked item to onItemClick, read at click time.
 */
open class ItemOwner {
    @JvmField
    var onItemClick: (Item) -> Unit = {}
}
