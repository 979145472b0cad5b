/*
 * Request body that sends a single voucher code under the key code.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class VoucherRequest(
    @SerializedName("code")
    val code: String,
)
