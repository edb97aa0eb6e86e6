package app.common.ui.base.util.size

import android.view.ViewGroup

/** The size of the video dialog's window: the screen's width, as high as the video needs. */
object DialogConfig {
    @JvmStatic
    fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    @JvmStatic
    fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
