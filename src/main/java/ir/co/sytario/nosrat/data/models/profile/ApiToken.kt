/*
 * Carries the reply that pairs a user's token data with their profile and an optional app version
 * record, whose key may be missing from the JSON.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class ApiToken(
    @SerializedName("user_id")
    val userId: Int =1,
    @SerializedName("token")
    var token:TokenModel,
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("appVersion")
    val appVersion: AppVersionModel? =null
)
