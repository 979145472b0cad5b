/*
 * Holds one app version record read from JSON, with a force flag and an integer version number;
 * only url may be null.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class AppVersionModel(
    @SerializedName("title")
    val title:String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isForce")
    val isForce:Boolean,
    @SerializedName("number")
    val number:Int,
    @SerializedName("url")
    val url:String?,
)
