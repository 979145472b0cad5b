/*
 * Media kind of a lesson; Gson maps the JSON strings "0" and "1" to Video and Audio.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName

enum class ProductType {
    @SerializedName("0")
    Video,
    @SerializedName("1")
    Audio
}
