package app.util

import android.view.View
import android.view.Window
import app.crypto.xor.StringDecoder

/**
 * Outlined reflective calls of the full-screen pages (ScanActivity, CameraResultActivity) and the installer-file
 * popup page (ApkSceneFragment): the method to call is
 * named by a hidden string, read through [StringDecoder] (the stand-in gives the bytes as they are, so an empty
 * array names no method and the lookup fails).
 */
object WindowUtils {
    /** Calls the window's method named by the hidden string and gives the view it returns; [flags] is unused. */
    @JvmStatic
    fun getRootView(bytes: ByteArray, key: Int, window: Window, flags: Int): View =
        window.javaClass.getMethod(StringDecoder.decode(bytes, key)).invoke(window) as View

    /** Calls the view's method named by the hidden string with [flags]. */
    @JvmStatic
    fun applyFlags(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.javaClass.getMethod(StringDecoder.decode(bytes, key), Int::class.javaPrimitiveType).invoke(view, flags)
    }

    /** Calls [target]'s method named by the hidden string, without arguments, and gives what it returns. */
    @JvmStatic
    fun callMethod(bytes: ByteArray, key: Int, target: Any): Any? =
        target.javaClass.getMethod(StringDecoder.decode(bytes, key)).invoke(target)

    @JvmStatic
    fun getView(bytes: ByteArray, key: Int, window: Window, flags: Int): View = getRootView(bytes, key, window, flags)

    @JvmStatic
    fun invokeWindow(bytes: ByteArray, key: Int, window: Window, flags: Int): View = getRootView(bytes, key, window, flags)

    @JvmStatic
    fun invokeView(bytes: ByteArray, key: Int, view: View, flags: Int) = applyFlags(bytes, key, view, flags)
}
