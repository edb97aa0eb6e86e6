package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.util

import android.Manifest

/** The permissions the camera tools ask for before they open the camera. */
object CameraPermissions {
    @JvmField
    val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
}
