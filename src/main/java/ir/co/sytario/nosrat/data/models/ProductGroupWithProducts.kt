/*
 * Pairs a nullable ProductsGroup with its nullable list of products.
 */
package ir.co.sytario.nosrat.data.models

class ProductGroupWithProducts {
    var group: ProductsGroup? = null
    var products: List<Product>? = null
}
