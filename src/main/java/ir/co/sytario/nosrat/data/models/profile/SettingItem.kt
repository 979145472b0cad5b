/*
 * Holds one setting as an integer key and a string value; the companion object names the key codes
 * this code knows.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class SettingItem(
    @SerializedName("key")
    val key: Int,
    @SerializedName("value")
    val value: String
) {
    // Known values of [key]
    companion object {
        const val aboutUs = 0
        const val telegram = 1
        const val instagram = 2
        const val phoneNumber = 3
        const val whatsApp = 4
        const val website = 5
        /**
         * Keys 6 through 16 have no named constant, so a lookup by any of them needs the raw
         * number.
         */
        const val aparat = 17
    }
}
