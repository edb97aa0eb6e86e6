package ui.toast.core

import android.graphics.Typeface
import android.widget.Toast

/** The toast style that ToastHelper applies, and the last toast shown (cancelled when toasts don't queue). */
object ToastState {
    val defaultTypeface: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    var typeface: Typeface = defaultTypeface
    var tintIcon = true
    var textSize = 16
    var allowQueue = true
    var lastToast: Toast? = null
}
