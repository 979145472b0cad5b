/*
 * Request body that trades a refresh token for new token data; versionNumber and sourceType take
 * their defaults when Kotlin callers omit them.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class GetTokenRequest(
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("versionNumber")
    val versionNumber: Int = 35,
    @SerializedName("sourceType")
    val sourceType: Int = 1
)
