/*
 * Subclasses SequencesBase without adding members and stays open for further extension.
 */
package app.sequence

import app.common.SequencesBase

open class TransformBase:  SequencesBase()
