/*
 * Compresses the image at path with Luban into an app storage directory. It then decodes the
 * output, rotates and optionally mirrors it, and shrinks it so neither side exceeds 2000 px. The
 * result is published as a FaceCapture in SuccessResult to actionHandler.groups. run() only
 * configures and starts the job; the listener callbacks then drive state: onStart and onError
 * clear groups, and onSuccess publishes the capture. Every groups update is posted to the main
 * dispatcher through GlobalScope.
 */
package app.changebg.compress

import android.content.Context
import app.changebg.compress.GalleryState as ActionHandler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import com.mc.cpyr.core.app.BaseApplication
import app.base.lib.common.core.data.result.SuccessResult
import app.camera.cartoon.model.FaceCapture
import app.camera.image.ImageCacheAccess
import app.camera.image.ImageUtils
import codec.text.BuilderDecoder
import app.crypto.text.TextDecoder
import com.mc.cpyr.lib_camera.FaceType
import app.crypto.xor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

// ---------------------------------------------------------------------------
//  CompressImageCoroutine: compresses an image with Luban and publishes the
//  resulting face capture to the view model
// ---------------------------------------------------------------------------
class CompressImageCoroutine(
    private val actionHandler: ActionHandler,
    private val context: Context,
    private val path: String,
    private val rotation: Int,
    private val flip: Int,
) {

    /**
     * Returns once launch() has queued the compression; results arrive later through the listener.
     */
    suspend fun run() {
        Luban.with(context).run {
            load(path)

            // Choose the output directory from the external storage state
            val state = Environment.getExternalStorageState()
            // Compares a decoded value with the current external storage state string.
            val stateMatches = StringDecoder.decode(byteArrayOf(), 7) == state
            // The internal filesDir-based path is used only when the state doesn't match and
            // external storage is removable; otherwise the external files directory plus a decoded
            // suffix is used.
            val outputDir = if (!stateMatches && Environment.isExternalStorageRemovable()) {
                val filesDir = BaseApplication.baseAppComponent.context().filesDir
                BuilderDecoder.appendClosing(byteArrayOf(), 211, StringBuilder().append(filesDir.absolutePath))
            } else {
                val externalFilesDir = BaseApplication.baseAppComponent.context().getExternalFilesDir("")
                externalFilesDir?.absolutePath + TextDecoder.decode(byteArrayOf(), 250)
            }

            // The directory is created before Luban is pointed at it, so the compressed file has
            // somewhere to be written.
            val file = File(outputDir)
            if (!file.exists()) {
                file.mkdirs()
            }

            setTargetDir(outputDir)
            // Luban leaves files under this size threshold (in KB) uncompressed.
            ignoreBy(100)

            setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Clears any earlier result so observers see the pending state.
                        actionHandler.groups.value = null
                        ImageCacheAccess.getImageCache().log(StringDecoder.decode(byteArrayOf(), 17))
                    }
                }

                // Bitmap work runs on the callback's thread; only the final publish is moved to
                // the main dispatcher.
                override fun onSuccess(file: File?) {
                    ImageCacheAccess.getImageCache().log(
                        TextDecoder.decode(byteArrayOf(), 28) + file?.path +
                            TextDecoder.decode(byteArrayOf(), 90) + file?.length()
                    )

                    val bitmap = file?.let {
                        // A missing output yields a null bitmap, and a FaceCapture is still
                        // published with it.
                        if (!it.exists()) return@let null
                        val matrix = Matrix()
                        // Rotates by the negative of rotation, e.g. 90 becomes a 90°
                        // counterclockwise turn.
                        matrix.postRotate(-rotation.toFloat())

                        // flip equal to 0 mirrors the image horizontally.
                        if (flip == 0) {
                            matrix.postScale(-1f, 1f)
                        }

                        val bitmap = BitmapFactory.decodeFile(it.path)

                        var bitmapWidth = bitmap.getWidth()
                        var bitmapHeight = bitmap.getHeight()

                        // Shrink until neither side exceeds 2000 px
                        while (bitmapHeight > 2000 || bitmapWidth > 2000) {
                            bitmapWidth = (bitmapWidth * 0.8f).toInt()
                            bitmapHeight = (bitmapHeight * 0.8f).toInt()
                        }

                        // Scale the whole source down to the reduced size
                        matrix.preScale(
                            bitmapWidth.toFloat() / bitmap.getWidth(),
                            bitmapHeight.toFloat() / bitmap.getHeight()
                        )

                        // Builds a new filtered bitmap from the whole source through the matrix;
                        // with a 90 or 270 rotation, width and height swap.
                        return@let Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)
                    }

                    ImageCacheAccess.getImageCache().log(
                        TextDecoder.decode(byteArrayOf(), 28) + bitmap?.width +
                            StringDecoder.decode(byteArrayOf(), 65) + bitmap?.height
                    )
                    val base64 = ImageUtils.encodeBitmapToBase64(bitmap)

                    // The capture is always tagged FaceType.BACK_CHILDHOOD.
                    val uiState = FaceCapture(file?.path, bitmap, base64, FaceType.BACK_CHILDHOOD)

                    GlobalScope.launch(Dispatchers.Main) {
                        actionHandler.groups.value = SuccessResult(uiState)
                    }
                }

                override fun onError(e: Throwable?) {
                    GlobalScope.launch(Dispatchers.Main) {
                        actionHandler.groups.value = null
                        ImageCacheAccess.getImageCache().log(TextDecoder.decode(byteArrayOf(), 252) + e?.message)
                    }
                }
            })

            // Starts the asynchronous compression configured above.
            launch()
        }
    }
}
