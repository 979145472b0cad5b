/*
 * Pairs a numeric link type with a path string and, in doAction, starts a page screen, opens a
 * URL, starts a product details screen or starts the voucher screen; it is Serializable.
 */
package ir.co.sytario.nosrat.data.models

import android.content.Context
import android.content.Intent

import ir.co.sytario.nosrat.ui.page.PageActivity
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.ui.voucher.VoucherActivity
import ir.co.sytario.nosrat.utils.Utils

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UrlModel(
        @SerializedName("type") val type: Int,
        @SerializedName("path") val path: String
) : Serializable {

    // Opens the target that this link's type and path point to.
    fun doAction(context: Context) {
        // Only types 1, 3, 4 and 5 are handled; any other type, such as 2, does nothing.
        when (type) {
            // A path that fails toInt, such as "abc", is caught here and no page opens.
            1 -> try {
                val i = path.toInt()
                val intent = Intent(context, PageActivity::class.java)
                intent.putExtra("_id", i)
                context.startActivity(intent)
            } catch (e: Exception) {
            }

            3 -> Utils.openUrl(context, path)

            // Unlike type 1, a non-numeric path here throws NumberFormatException out of doAction.
            4 -> ProductDetailsActivity.Navigator.start(context, path.toInt())

            5 -> context.startActivity(Intent(context, VoucherActivity::class.java))
        }
    }
}
