/*
 * A titled group of products parsed by Gson; products stays null when the JSON has no "products"
 * key.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName

data class ProductsGroup(
        @SerializedName("id") var id: Int,
        @SerializedName("title") var title: String) {

    @SerializedName("products")
    var products: List<Product>? = null
}
