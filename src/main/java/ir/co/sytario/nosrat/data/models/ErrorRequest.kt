/*
 * Serializable error report; its Gson field names match the property names: error, deviceInfo and
 * isPwa.
 */
package ir.co.sytario.nosrat.data.models

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class ErrorRequest(
    @b_2("error") val error: String?,
    @b_2("deviceInfo") val deviceInfo: String,
    @b_2("isPwa") val isPwa: Boolean
) : Serializable
