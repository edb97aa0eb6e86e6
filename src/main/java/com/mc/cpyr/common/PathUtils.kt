package com.mc.cpyr.common

import app.base.di.AppComponentHolder
import java.io.File

/** Where the app keeps the files it downloads. */
object PathUtils {
    /** The video that the live wallpaper plays: one file, replaced by each download. */
    @JvmStatic
    fun getVideoPath(): String =
        File(AppComponentHolder.baseAppComponent.context().filesDir, "wallpaper/video.mp4").absolutePath
}
