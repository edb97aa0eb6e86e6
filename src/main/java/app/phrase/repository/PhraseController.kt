package app.phrase.repository

import app.core.content.document.layout.Revision
import app.core.content.document.layout.Stamp

/** The idiom quiz's kept progress: the day's model (its time, budget and steps) and the level state. */
interface PhraseController {
    fun getModel(): Stamp
    fun setModel(model: Stamp)
    fun updateModel(model: Stamp) = setModel(model)
    fun getState(): Revision
    fun setState(state: Revision)

    /** Starts a new day's model when the kept one is from another day. */
    fun reset()
}
