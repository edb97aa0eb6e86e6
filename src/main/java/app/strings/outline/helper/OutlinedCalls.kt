package app.strings.outline.helper

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import app.crypto.ResourceCalls
import o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo

/** Outlined window calls under another name: they hand on to [oOo00Oo], whose hidden strings go through the stand-in decoder. */
object OutlinedCalls {
    /** The window's decor view. */
    @JvmStatic
    fun decorView(bytes: ByteArray, key: Int, window: Window, flags: Int): View = oOo00Oo.oOO0oo0(bytes, key, window, flags)

    /** Sets [flags] as [view]'s system UI visibility. */
    @JvmStatic
    fun setSystemUiVisibility(bytes: ByteArray, key: Int, view: View, flags: Int) = oOo00Oo.o00OooOo(bytes, key, view, flags)

    /** The display metrics of [resources]. */
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = ResourceCalls.displayMetrics(bytes, key, resources)

    /** Sets [view]'s visibility. */
    @JvmStatic
    fun setVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) = oOo00Oo.ooOOOOo(bytes, key, view, visibility)
}
