package com.mc.cpyr.module_magic_camera.bean

import com.mc.cpyr.lib_camera.FaceType

/** One face effect on the magic camera's home grid. */
data class FaceItem(
    val type: FaceType,
    val iconRes: Int,
    val title: String,
    val description: String,
)
