/*
 * Describes one tile parsed by Gson: title, image address, a large flag, a position number and a
 * UrlModel whose doAction opens the tile's target.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName

data class Tile(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("large")   val large: Boolean,
        @SerializedName("imageAddress")  val imageAddress: String,
        @SerializedName("position") val position: Double,
        @SerializedName("url") val url: UrlModel
)
