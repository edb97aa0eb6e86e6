package com.mc.cpyr.module_photo.camera

import app.camera.control.CameraOption

/**
 * The camera page's shared state: the filter strength that the page's slider sets (for the capture and for the
 * preview), and the page that is listening while it is resumed.
 */
class CameraHolder private constructor() {

    class FilterParams {
        var intensity = 1f
        var previewIntensity = 1f
    }

    val filterParams = FilterParams()

    var listener: CameraOption? = null

    companion object {
        val instance = CameraHolder()
    }
}
