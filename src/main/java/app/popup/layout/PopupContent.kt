package app.popup.layout

import android.view.LayoutInflater
import android.view.View

interface PopupContent {
    /** Return the width of the window, e.g. [android.view.ViewGroup.LayoutParams.WRAP_CONTENT] or [android.view.ViewGroup.LayoutParams.MATCH_PARENT]  */
    fun getWidth(): Int

    /** Return the height of the window, e.g. [android.view.ViewGroup.LayoutParams.WRAP_CONTENT] or [android.view.ViewGroup.LayoutParams.MATCH_PARENT]  */
    fun getHeight(): Int

    /** Animation style of the window.  */
    fun getAnimationStyle(): Int

    /** Gravity of the window.  */
    fun getGravity(): Int

    /** Creates the content view of the Popup window.  */
    fun createView(inflater: LayoutInflater): View
}
