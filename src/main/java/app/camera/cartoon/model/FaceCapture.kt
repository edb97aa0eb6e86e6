package app.camera.cartoon.model

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType

/** A compressed face picture: its file, the bitmap, its Base64 text for upload, and the effect it is taken for. */
data class FaceCapture(
    val path: String?,
    val image: Bitmap?,
    val label: String?,
    val type: FaceType,
)
