/*
 * Builder gathers the texts and actions through setters and public properties, and show() builds
 * and displays an AndroidX AlertDialog in one call. Each button runs its stored action when
 * tapped.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog with a title, a message, a positive and a negative button.
 */
class AppDialog {

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var negativeText: String? = null
        /**
         * Until setNegativeButton is called, negativeText stays null and this action does nothing.
         */
        private var negativeAction: () -> Unit = EmptyAction
        /**
         * Unlike the fields above, the positive button's text and action are public properties
         * that callers assign directly.
         */
        var positiveText: String = ""
        var positiveAction: () -> Unit = EmptyAction

        fun setTitle(title: String) {
            this.title = title
        }

        fun setMessage(message: String) {
            this.message = message
        }

        fun setNegativeButton(text: String, action: () -> Unit) {
            negativeText = text
            negativeAction = action
        }

        /**
         * The title and message are still null if their setters were never called, and they are
         * passed on as null.
         */
        fun show(): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveAction() }
            .setNegativeButton(negativeText) { _, _ -> negativeAction() }
            .show()
    }
}
