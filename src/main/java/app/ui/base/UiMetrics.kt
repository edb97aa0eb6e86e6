package app.ui.base

import android.content.res.Resources

/** Sizes shared by the flow's panels: the padding around a panel shown as a dialog (16dp, in pixels). */
object UiMetrics {
    fun defaultPadding(): Int = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
