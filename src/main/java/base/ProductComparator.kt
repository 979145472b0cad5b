package base

import ir.co.sytario.nosrat.data.models.Product

/**
 * Orders products by their position, lowest first.
 */
class ProductComparator : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int = a.position.compareTo(b.position)
}
