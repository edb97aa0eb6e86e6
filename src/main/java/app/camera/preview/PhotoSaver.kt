/*
 * View model that writes a drawable resource to a file as a PNG image and skips files that already
 * exist.
 */
package app.camera.preview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.common.base.BaseViewModel as BaseModel
import app.crypto.xor.ByteStringDecoder
import androidx.lifecycle.MutableLiveData
import app.ui.photo.PhotoItem
import app.crash.DebugLog as AppLog
import java.io.File
import java.io.FileOutputStream

class PhotoSaver : BaseModel() {

    val pendingItems = MutableLiveData<List<PhotoItem>>()

    fun writeDrawableAsPng(file: File, drawable: Int) {
        // An existing file is kept as it is, so repeated calls write nothing.
        if (file.exists()) return

        AppLog.log(ByteStringDecoder.decode(byteArrayOf(), 79) + file.path)

        val image = getContext().resources.getDrawable(drawable)
        // The resource must be a BitmapDrawable, otherwise this cast throws.
        val bitmap = (image as BitmapDrawable).bitmap

        val stream = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
    }
}
