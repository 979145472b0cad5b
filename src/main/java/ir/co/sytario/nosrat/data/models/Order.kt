/*
 * Gson model of an order; title is its only nullable field, and paymentType is read through the
 * serialized names on PaymentType.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName as b_2

data class Order(
    @b_2("id") val id: Int,
    @b_2("createDate") val createDate: String,
    @b_2("amount") val amount: String,
    @b_2("imageAddress") val imageAddress: String,
    @b_2("title") val title: String?,
    @b_2("productId") val productId: Int,
    @b_2("paymentType") val paymentType: PaymentType,
)
