/*
 * Compresses the captured face image with Luban into a target directory that is created on demand.
 * On success it rotates the decoded bitmap, and mirrors it when frontFacing is 0, then
 * Base64-encodes it. The result is published as a FaceCapture wrapped in an Event on
 * FaceTypeConfig.pending. Start and error both reset pending to null, so observers see null while
 * a compression runs or after it fails.
 */
package app.camera.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.camera.image.ImageCacheAccess
import app.camera.image.ImageUtils
import app.camera.cartoon.model.FaceCapture
import app.base.state.UpdateState.Value as Event
import app.base.di.baseAppComponent
import app.common.message.format.StringBuilderDecoder as StringAppendDecoder
import app.crypto.xor.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.crypto.text.TextDecoder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * rotation is in degrees and is undone on success; frontFacing only matters when it equals 0.
 */
class CameraFaceCompressTask(
    private val context: Context,
    private val subDirName: String,
    private val rotation: Int,
    private val frontFacing: Int
) {

    /**
     * launch() runs the compression asynchronously, and every outcome is reported only through the
     * listener below.
     */
    fun compress() {
        Luban.with(context)
            .load(subDirName)
            .apply {
                // Internal files dir when removable external storage is not available, external files dir otherwise
                setTargetDir((if (StringDecoder.decode(byteArrayOf(), 127) != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
                    StringAppendDecoder.appendDecoded(byteArrayOf(), 251, StringBuilder().append(baseAppComponent.application().filesDir.absolutePath))
                } else {
                    baseAppComponent.application().getExternalFilesDir("")?.absolutePath + TextDecoder.decode(byteArrayOf(), 131)
                }).apply {
                    // The directory chain is created before Luban writes into it.
                    File(this).let {
                        if (!it.exists()) {
                            it.mkdirs()
                        }
                    }
                })

                // Luban skips compressing images smaller than 100 KB.
                ignoreBy(100)

                setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        // pending is only written from the main dispatcher, so observers get
                        // updates on the main thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            FaceTypeConfig.pending.value = null
                            ImageCacheAccess.getImageCache().log(TextDecoder.decode(byteArrayOf(), 110))
                        }
                    }

                    override fun onError(throwable: Throwable?) {
                        GlobalScope.launch(Dispatchers.Main) {
                            FaceTypeConfig.pending.value = null
                            ImageCacheAccess.getImageCache().log("${TextDecoder.decode(byteArrayOf(), 209)}${throwable?.message}")
                        }
                    }

                    override fun onSuccess(file: File?) {
                        // The rotation, encoding and FaceCapture building below run on the
                        // listener's thread; only the final publish is moved to main.
                        ImageCacheAccess.getImageCache().log("${StringDecoder.decode(byteArrayOf(), 73)}${file?.path}${StringDecoder.decode(byteArrayOf(), 78)}${file?.length()}")
                        val degrees = rotation
                        val orient = frontFacing

                        val bit = file?.let {
                            if (it.exists()) {
                                val matrix = Matrix()
                                // The negative angle reverses the capture rotation, so rotation 90
                                // turns the image 90 degrees the other way before any mirroring.
                                matrix.postRotate(-degrees.toFloat())
                                // Mirror horizontally for facing 0
                                if (orient == 0) {
                                    matrix.postScale(-1f, 1f)
                                }
                                val bitmap = BitmapFactory.decodeFile(it.path)
                                // With 90 or 270 degrees the output's width and height are
                                // swapped, and filter=true smooths the resampling.
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            } else {
                                // A missing file yields a null bitmap, which is still encoded and
                                // published.
                                null
                            }
                        }

                        val base64 = ImageUtils.encodeBitmapToBase64(bit)
                        // FaceTypeConfig.type is read when the compression finishes, not when it
                        // starts.
                        val item = FaceCapture(file?.path, bit, base64, FaceTypeConfig.type)

                        GlobalScope.launch(Dispatchers.Main) {
                            FaceTypeConfig.pending.value = Event(item)
                        }
                    }
                })
            }
            .launch()
    }

}
