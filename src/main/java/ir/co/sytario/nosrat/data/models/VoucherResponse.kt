/*
 * Holds one voucher parsed by Gson: id, title, a numeric type, a price kept as a string, a lesson
 * count and a cover image address.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName

data class VoucherResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("title")  val title : String,
        @SerializedName("type")  val type: Int,
        @SerializedName("price") val price : String,
        @SerializedName("lessonCount") val lessonCount : Int,
        @SerializedName("coverAddress")   val coverAddress : String
)
