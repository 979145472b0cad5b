/*
 * Gson maps the serialized names 1, 2 and 3 onto these constants.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName as b_2

enum class PaymentType {
    @b_2("1")
    Online,

    @b_2("2")
    Voucher,

    @b_2("3")
    Bazzar
}
