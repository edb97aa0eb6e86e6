/*
 * Plain value holder pairing a face type with its code, label and tag.
 */
package app.face.model

import com.mc.cpyr.lib_camera.FaceType

data class FaceAttributes(
    val type: FaceType,
    val code: Int,
    val label: String,
    val tag: String,
)
