/*
 * Places a playing Lottie animation over a container, anchored to a guide view, and later detaches
 * it. addLottieView turns both views' window positions into container coordinates, sizes the
 * animation from a dp value and returns the added view for removeView2, which ignores null or
 * unparented views.
 */
package app.guide

import android.view.View
import android.view.ViewGroup
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieGuideOverlay(
    private var imageAssetsFolder: String = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 45),
    private var animationFile: String = StringDecoder.decode(byteArrayOf(), 233),
    private var loop: Boolean = true
) {
    /**
     * 添加引导层到容器并锚定到目标 View
     */
    fun addLottieView(
        container: ViewGroup,
        guide: View,
        offsetX: Int,
        offsetY: Int,
        sizeDp: Float
    ): View {

        val aParent = IntArray(2)
        val aView = IntArray(2)
        // Subtracting the container's window position from the guide's gives the guide's offset
        // inside the container.
        container.getLocationInWindow(aParent)
        guide.getLocationInWindow(aView)

        val lottieView = LottieAnimationView(container.context).apply {
            setImageAssetsFolder(imageAssetsFolder)
            setAnimation(animationFile)
            if (loop) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        // Square size, converted from dp to pixels and rounded: 40 dp at density 2.75 gives 110.
        val lottieWidth = (sizeDp * AppComponentHolder.baseAppComponent.appContext.resources.displayMetrics.density + 0.5f).toInt()
        val lottieHeight = (sizeDp * AppComponentHolder.baseAppComponent.appContext.resources.displayMetrics.density + 0.5f).toInt()

        lottieView.x = (aView[0] - aParent[0] + guide.width / 2 + offsetX).toFloat()
        // Centres the animation vertically on the guide, while its left edge sits at the guide's
        // horizontal centre plus offsetX.
        lottieView.y = (aView[1] - aParent[1] + (guide.height - lottieHeight) / 2 + offsetY).toFloat()

        container.addView(lottieView, ViewGroup.LayoutParams(lottieWidth, lottieHeight))
        return lottieView
    }

    /**
     * 删除引导层
     */
    fun removeView2(view: View?) {
        view?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
        }
    }
}
