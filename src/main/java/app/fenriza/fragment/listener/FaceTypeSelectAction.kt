/*
 * Turns a selected index into a navigation. Index -2 opens one route directly. Any other index is
 * logged, may set a FaceTypeConfig type, and then opens a second route.
 */
package app.fenriza.fragment.listener

import app.camera.face.FaceTypeConfig
import app.camera.image.ImageCacheAccess
import app.crypto.xor.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.FaceType
import app.crypto.text.TextDecoder

// -2 走单独的路由，其余按序号设置 FaceType 后跳转
val FaceTypeSelectAction: (Int) -> Unit = { index: Int ->
    if (index == -2) {
        // The -2 case skips both the log entry and FaceTypeConfig.
        ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 245)).navigation()
    } else {
        ImageCacheAccess.getImageCache().log(StringDecoder.decode(byteArrayOf(), 253) + index)
        // Indices outside 0..3 match no branch. For example, index 5 is logged, leaves the current
        // type unchanged and still navigates.
        when (index) {
            0 -> FaceTypeConfig.setType(FaceType.AGE_CHANGE)
            1 -> FaceTypeConfig.setType(FaceType.BACK_CHILDHOOD)
            2 -> FaceTypeConfig.setType(FaceType.CARTOON)
            3 -> FaceTypeConfig.setType(FaceType.SWAP_GENDER)
        }
        // The type is already set by the time this navigation starts.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 117)).navigation()
    }
}
