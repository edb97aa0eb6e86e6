/*
 * Places a Lottie animation over a target view inside a container and returns it so callers can
 * resize or remove it later. The helper registers itself as an observer of the given lifecycle
 * owner when it is constructed. Each showFinger call builds a new animation view, starts it and
 * adds it to the container. Only the last one created is kept in animView. removeFromParent
 * detaches any returned view.
 */
package com.tz.gg.zz.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView

/**
 * Shows a Lottie finger animation on top of a target view.
 */
class FingerHelper(
    var imageFolder: String,
    var animationFile: String,
    var loop: Boolean,
    val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Holds only the most recently shown animation, so earlier ones are not reachable through this
     * field.
     */
    private var animView: LottieAnimationView? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animView?.cancelAnimation()
    }

    /**
     *
     * @param container  ViewGroup 父容器
     * @param view 基于哪个view
     * @param widthdp  width dp
     * @param offsetX  x方向偏移量
     * @param offsetY  y方向偏移量
     * @return View 显示的view 可以动态改变size等
     */
    fun showFinger(
        container: ViewGroup,
        view: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        widthdp: Float = 60f
    ): View {
        // Both window positions are read so the target's offset can be expressed in the
        // container's coordinates.
        val xy1 = IntArray(2)
        val xy2 = IntArray(2)
        container.getLocationInWindow(xy1)
        view.getLocationInWindow(xy2)

        val lav = LottieAnimationView(container.context).apply {
            this@FingerHelper.imageFolder.let {
                this.setImageAssetsFolder(it)
            }
            this@FingerHelper.animationFile.let {
                this.setAnimation(it)
            }
            if (this@FingerHelper.loop) {
                this.setRepeatCount(ValueAnimator.INFINITE)
            }
            this.playAnimation()
        }
        animView = lav

        // Uses system display metrics and rounds to the nearest pixel. For example, 60dp at
        // density 2.75 gives 165.5, which truncates to 165 px.
        val density = Resources.getSystem().displayMetrics.density
        val pxValue = (widthdp * density + 0.5f).toInt()
        val heightpx = pxValue

        lav.apply {
            // The left edge starts at the target's horizontal centre plus offsetX, not centred on
            // it.
            this.x = xy2[0].toFloat() - xy1[0] + (view.width / 2) + offsetX
            // Vertically centres the square on the target using integer division. A 100 px view
            // with a 165 px animation gives (100 - 165) / 2 = -32.
            this.y = xy2[1].toFloat() - xy1[1] + (view.height - heightpx) / 2 + offsetY
        }

        val lpram = ViewGroup.LayoutParams(pxValue, heightpx)
        container.addView(lav, lpram)
        return lav
    }

    /**
     * Does nothing for a null view, a detached view, or a parent that is not a ViewGroup.
     */
    fun removeFromParent(view: View?) {
        view?.apply {
            val parentVg = this.parent ?: return
            if (parentVg is ViewGroup) {
                parentVg.removeView(this)
            }
        }
    }

}
