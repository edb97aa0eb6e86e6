/*
 * Builds a Lottie animation view from the configured asset folder and file, starts it, and adds it
 * to a container. The view is placed relative to an anchor view by converting window coordinates
 * into container-local ones.
 */
package app.anim.overlay

import android.view.View
import android.view.ViewGroup
import app.crypto.text.TextDecoder
import com.airbnb.lottie.LottieAnimationView
import app.anim.overlay.DensityUtils as CsLayoutCardScreenBinding

class LottieConfig(@JvmField var imageFolder: String = TextDecoder.decode(byteArrayOf(), 219), @JvmField var animationFile: String = TextDecoder.decode(byteArrayOf(), 60), @JvmField var repeat: Boolean = true) {
    fun show(container: ViewGroup, anchor: View, offsetX: Int = 0, offsetY: Int = 0, widthDp: Float = 60f): View {

        val parentLocation = IntArray(2)
        val target = IntArray(2)
        container.getLocationInWindow(parentLocation)
        anchor.getLocationInWindow(target)

        val context = container.context
        val lottieView = LottieAnimationView(context)
        lottieView.setImageAssetsFolder(imageFolder)
        lottieView.setAnimation(animationFile)
        if (repeat) {
            // -1 is Lottie's infinite repeat count, so the animation loops until the view is
            // removed.
            lottieView.repeatCount = -1
        }
        lottieView.playAnimation()

        val width = CsLayoutCardScreenBinding.dpToPx(widthDp).toInt()
        // Height also comes from widthDp, so the view is always square.
        val height = CsLayoutCardScreenBinding.dpToPx(widthDp).toInt()

        // The left edge sits at the anchor's horizontal centre: anchor at window x 300, container
        // at 100 and anchor width 80 give 300 - 100 + 40 = 240, plus offsetX.
        lottieView.x = (target[0].toFloat() - parentLocation[0] + (anchor.width / 2) + offsetX)
        // The view is centred vertically on the anchor with integer division: anchor height 100
        // and view height 60 put it (100 - 60) / 2 = 20 below the anchor's top.
        lottieView.y = (target[1].toFloat() - parentLocation[1] + ((anchor.height - height) / 2) + offsetY)

        container.addView(lottieView, ViewGroup.LayoutParams(width, height))

        return lottieView
    }
}
