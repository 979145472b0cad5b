package app.ui

/**
 * An item an ItemOwner binds and ItemClickListener forwards on click.
 */
interface Item
