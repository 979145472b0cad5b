/*
 * Gson-mapped product summary; price is kept as a String, and type is read into the ProductType
 * enum.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName as b_2

data class MyProduct(
    @b_2("id") val id: Int,
    @b_2("title") val title: String,
    @b_2("type") val type: ProductType,
    @b_2("price") val price: String,
    @b_2("lessonCount") val lessonCount: Int,
    @b_2("coverAddress") val coverAddress: String
)
