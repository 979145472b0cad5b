/*
 * A single shared function object that takes an Intent and does nothing with it.
 */
package app.ui.base

import android.content.Intent

internal class ActivityIntentNoOp private constructor() : (Intent) -> Unit {

    override operator fun invoke(intent: Intent) {
    }

    companion object {
        val instance = ActivityIntentNoOp()
    }
}
