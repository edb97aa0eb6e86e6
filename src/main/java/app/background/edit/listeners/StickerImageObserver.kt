/*
 * Observes a Base64 image string and always closes the activity's edit dialog first. Non-empty
 * data is decoded into a bitmap drawable and added as a sticker on the activity's sticker view.
 * Null or empty data only writes a log line.
 */
package app.background.edit.listeners

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.camera.image.ImageCacheAccess
import app.res.sticker.DrawableSticker

/**
 * 贴图页面图片观察者
 */
class StickerImageObserver<T>(private val activity: BackgroundEditActivity) : Observer<T> {
    
    override fun onChanged(it: T) {
        val imageData = it as String?
        activity.editDialog.dismiss()
        if (!imageData.isNullOrEmpty()) {
            ImageCacheAccess.instance.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 141))
            val decodedBytes = Base64.decode(imageData, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            val drawable = BitmapDrawable(activity.resources, bitmap)
            val stickerView = activity.stickerView
            val sticker = DrawableSticker(drawable)
            // 视图尚未布局时延后添加贴图
            if (stickerView.isLaidOut) {
                stickerView.addStickerImmediately(sticker, 1)
            } else {
                // post queues the add on the view's message loop, so it runs after the pending
                // layout pass.
                stickerView.post { stickerView.addStickerImmediately(sticker, 1) }
            }
        } else {
            ImageCacheAccess.instance.log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 160))
        }
    }
}
