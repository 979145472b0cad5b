/*
 * Describes a message with an optional title, description and link; each field is nullable, so a
 * missing JSON key leaves it null.
 */
package ir.co.sytario.nosrat.data.models.profile

import ir.co.sytario.nosrat.data.models.UrlModel

import com.google.gson.annotations.SerializedName

data class FirebaseMessageModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("url")
    val url: UrlModel?
)
