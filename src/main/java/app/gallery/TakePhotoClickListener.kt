package app.gallery

import android.view.View
import androidx.core.content.ContextCompat
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import O000O00O.oOo00OoO.o00Oo.oOoOOo
import app.crypto.xor.StringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class TakePhotoClickListener(
    private val fragment: MagnifierFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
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
            val output = oOoOOo.o0O0OooO().let {
                it.oOo00Oo = fragment.aspectRatioMode == 0
                it
            }

            val outputOptions = oOoOOo.O000O00O_2(photoFile, null, null, null, null, output)

            outputOptions.let {
                // 设置拍照监听器
               imageCapture.o0o00O00(
               it,
               ContextCompat.getMainExecutor(fragment.requireContext()),
               ImageSaveCallback(fragment, photoFile)
               )}
        }
    }

}
