/*
 * Holds one transaction record as Gson reads it, with amount and date kept as raw strings.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class TransactionItem(
    @SerializedName("amount") val amount: String,
    @SerializedName("type") val type: Type,
    @SerializedName("domainId") val domainId: Int,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("id") val id: Int,
) {
    /**
     * Gson maps type codes 1 through 4 onto these constants by their annotations, and any other
     * code yields null.
     */
    enum class Type {
        @SerializedName("1")
        BuyProduct,

        @SerializedName("2")
        SeeAdMob,

        @SerializedName("3")
        Payment,

        @SerializedName("4")
        Voucher;
    }
}
