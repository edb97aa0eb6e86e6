/*
 * Loading dialog holding an image and a rotation animation that turns once per second about the
 * image centre, at constant speed, repeating endlessly. The dialog sets up the animation but never
 * starts it. loadingImage and loadingAnimation are exposed so it can be started from outside.
 * Cancel and dismiss both stop it.
 */
package app.cleanup.ui.listener.loading

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.cleanup.CleanupIds
import app.cleanup.IdRes
import app.cleanup.StyleIds

class LoadingDialog(context: Context) : Dialog(context, StyleIds.LoadingDialogTheme) {
    val loadingImage: ImageView
    private val rotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    val loadingAnimation: Animation get() = rotateAnimation

    init {
        setContentView(CleanupIds.cleanup_app_manager_dialog_loading)
        // setContentView must run first so findViewById can find iv_loading in the inflated
        // layout.
        loadingImage = findViewById(IdRes.iv_loading)
        //设置动画
        rotateAnimation.duration = 1000
        //设置无限次循环
        rotateAnimation.repeatCount = Animation.INFINITE
        //设置线性渐变
        rotateAnimation.interpolator = LinearInterpolator()
        //设置动画从头开始
        rotateAnimation.repeatMode = Animation.RESTART
    }

    override fun cancel() {
        // Stopping the animation here and in dismiss means closing the dialog either way leaves
        // nothing spinning.
        super.cancel()
        //清除动画
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        //清除动画
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }

}
