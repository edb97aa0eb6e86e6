/*
 * Captures a still photo with CameraX when the fragment holds an ImageCapture use case. The file
 * is placed in the fragment's output directory and named from the current time in a decoded
 * pattern plus a decoded suffix. Metadata marks the image as horizontally reversed when the aspect
 * ratio mode is 0. The result goes on the main thread to an ImageSaveCallback given the fragment
 * and target file.
 */
package app.gallery

import android.view.View
import androidx.core.content.ContextCompat
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import androidx.camera.core.ImageCapture
import app.crypto.xor.StringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class TakePhotoClickListener(
    private val fragment: MagnifierFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null imageCapture makes the click do nothing.
        fragment.imageCapture?.let { imageCapture ->
            // 创建一个时间戳的文件来保存图片
            // 声明相机保存的目录
            val photoFile = File(
                fragment.outputDirectory,
                SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 97), Locale.US)
                    .format(System.currentTimeMillis())
                        + StringDecoder.decode(byteArrayOf(), 134)
            )

            // 创建包含文件和元数据的选项
            val output = ImageCapture.Metadata().let {
                // Mode 0 is the only value that sets mirroring; any other mode saves the image
                // unreversed.
                it.isReversedHorizontal = fragment.aspectRatioMode == 0
                it
            }

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(output).build()

            outputOptions.let {
                // 设置拍照监听器
               imageCapture.takePicture(
               it,
               ContextCompat.getMainExecutor(fragment.requireContext()),
               ImageSaveCallback(fragment, photoFile)
               )}
        }
    }

}
