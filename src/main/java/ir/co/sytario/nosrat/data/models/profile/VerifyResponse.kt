package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

// مدل ورود شماره
data class VerifyResponse(
    @SerializedName("refreshToken")
    val refreshToken: String,
)
