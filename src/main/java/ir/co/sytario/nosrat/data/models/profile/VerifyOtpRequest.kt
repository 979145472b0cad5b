package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName
import ir.co.sytario.nosrat.utils.Utils

// مدل ورود شماره
data class VerifyOtpRequest(
    @SerializedName("code") val code: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("nationalCode") val nationalCode: String?,
    @SerializedName("postalCode") val postCode: String?,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("fireBaseToken") val fireBaseToken: String?,
    @SerializedName("deviceName") val deviceName: String = Utils.deviceModel,
    @SerializedName("versionNumber") val versionNumber: Int = 35,
    @SerializedName("deviceType") val deviceType: Int = 1,
    @SerializedName("sourceType") val sourceType: Int = 1,
    @SerializedName("client") val client: Int = 0,
)
