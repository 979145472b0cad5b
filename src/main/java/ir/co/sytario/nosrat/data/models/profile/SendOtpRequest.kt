/*
 * Request body that asks for a one-time code for a phone number; client must always be given,
 * while sourceType defaults to 1.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("sourceType")
    val sourceType: Int = 1,
    @SerializedName("client")
    val client: Int,
)
