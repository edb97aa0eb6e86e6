/*
 * A no-argument callback that logs a message, sets the preview button's text, hides its play image
 * and marks the detail fragment's current item as animated.
 */
package app.wallpaper.detail.image

import app.crash.DebugLog
import app.camera.cartoon.model.FaceRecord as WallpaperItem
import kotlin.jvm.internal.Lambda

class WallpaperDetailAction(val owner: DownloadDialogLambda) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {

        DebugLog.d(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 198))

        owner.detailFragment.getBinding().btnPreview.setContentText(
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 22)
        )
        owner.detailFragment.getBinding().btnPreview.setPlayImgVisible(false)
        (owner.detailFragment.items[owner.detailFragment.position] as WallpaperItem).isAnim = true

        return Unit

    }
}
