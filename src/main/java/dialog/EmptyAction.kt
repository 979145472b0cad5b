package dialog

/**
 * A dialog button action that does nothing besides closing the dialog.
 */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
