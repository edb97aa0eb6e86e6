package app.ui.base

/** A page shown as a dialog that closes itself (the flow's overlay page closes its host through it). */
interface DialogConfig {
    fun close()
}
