package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a descendant of a layout by id, as the view-binding classes do; null when it is missing.
 */
object ViewFinder {
    @JvmStatic
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
