package app.ui.binding

/**
 * A my-products row holds the same views as a catalog product row.
 */
typealias MyProductItemBinding = ProductItemBinding
