/*
 * Holds one lesson of a product, filled by Gson from the JSON keys in its annotations; type and
 * progress sit outside the constructor and start from fixed defaults.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName

data class ProductLesson(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("product_id") var productId: Int,
        @SerializedName("encryptedFileAddress") val encryptedFileAddress: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("isFree") val isFree: Boolean,
        @SerializedName("number") val number: Int,
        @SerializedName("isComplete") val isComplete: Boolean) {

    var type: ProductType = ProductType.Video

    /**
     * Gson skips transient fields, so progress is never read from or written to JSON and stays -2
     * until code sets it.
     */
    @Transient
    var progress: Int = -2
}
