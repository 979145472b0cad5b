/*
 * Holds an access token with its expiry as a Long, plus the refresh token that GetTokenRequest
 * sends to get a new one.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class TokenModel(
    @SerializedName("token")
    val token:String,
    @SerializedName("expireDate")
    val expireDate:Long,
    @SerializedName("refreshToken")
    val refreshToken:String
)
