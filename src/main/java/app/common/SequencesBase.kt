package app.common

/**
 * Base of the app's sequence helpers (app.sequence.TransformBase); it declares nothing itself.
 */
open class SequencesBase
