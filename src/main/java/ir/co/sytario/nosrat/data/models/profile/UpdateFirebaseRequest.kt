/*
 * Request body that pairs a Firebase token with device details; callers must supply only the
 * token, and the other fields take defaults.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName
import ir.co.sytario.nosrat.utils.Utils

/**
 * Under Gson's default settings, a null deviceId is left out of the JSON.
 */
data class UpdateFirebaseRequest(
    @SerializedName("firebaseToken")
    val firebaseToken: String,
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @SerializedName("deviceName")
    val deviceName: String = Utils.deviceModel,
    @SerializedName("versionNumber")
    val versionNumber: Int = 35,
    @SerializedName("deviceType")
    val deviceType: Int = 1,
    @SerializedName("sourceType")
    val sourceType: Int = 1,
)
