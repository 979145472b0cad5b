/*
 * Reply to a one-time code request that carries only the needInformation flag.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @SerializedName("needInformation")
    val needInformation: Boolean
)
