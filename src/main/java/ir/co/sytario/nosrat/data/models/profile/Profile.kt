/*
 * Holds a user's profile: the phone number is required, fullName and avatarAddress can change and
 * may be null, and totalMoney defaults to zero.
 */
package ir.co.sytario.nosrat.data.models.profile

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("fullName")
    var fullName:String? =null,
    @SerializedName("phoneNumber")
    val phoneNumber:String,
    @SerializedName("totalMoney")
    val totalMoney:Int =0,
    @SerializedName("avatarAddress")
    var avatarAddress:String?=null
)
