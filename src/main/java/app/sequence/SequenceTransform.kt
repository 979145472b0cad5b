/*
 * Declares suspend hooks that subclasses implement: animating a view and consuming an iterator.
 */
package app.sequence

import android.view.View

abstract class SequenceTransform<T> {
    abstract suspend fun animate(view: View)

    abstract suspend fun collect(iterator: Iterator<T>)
}
