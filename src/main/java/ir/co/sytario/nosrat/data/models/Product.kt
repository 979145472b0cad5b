/*
 * Gson model of a product; the JSON mediaType fills type and bazzarSku fills purchaseKey, while
 * groupId and hasAccess stay mutable.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName as b_2

data class Product(
    @b_2("id") val id: Int,
    @b_2("groupId") var groupId: Int?,
    @b_2("title") val title: String,
    @b_2("categoryTitle") val categoryTitle: String,
    @b_2("mediaType") val type: ProductType,
    @b_2("price") val price: String,
    @b_2("position") val position: Double,
    @b_2("lessonCount") val lessonCount: Int,
    @b_2("coverAddress") val coverAddress: String?,
    @b_2("bazzarSku") val purchaseKey: String?,
    @b_2("hasAccess") var hasAccess: Boolean,
) {
    /**
     * lessons sits outside the constructor, so Gson fills it by reflection, and the private setter
     * keeps other code from replacing it.
     */
    @b_2("lessons")
    var lessons: List<ProductLesson>? = null
        private set
}
