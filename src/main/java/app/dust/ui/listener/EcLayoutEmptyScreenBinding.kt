/*
 * Completion action for the loading screen. It marks the fragment as loaded, sets the progress
 * text to a decoded message, hides the percent label and the first animation, reveals the content
 * container and stops the second animation.
 */
package app.dust.ui.listener

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment
import app.lottie.ui.LottieHelper
import app.ui.binding.DustBinding
import app.crypto.xor.ByteStringDecoder

class EcLayoutEmptyScreenBinding(private val binding: DustBinding, private val fragment: DustFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.hasLoaded = true
        binding.progressText.text = ByteStringDecoder.decode(byteArrayOf(), 184)
        // INVISIBLE keeps the label's space in the layout, whereas GONE removes the animation view
        // from it.
        binding.percentText.visibility = View.INVISIBLE
        binding.lottieView.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        LottieHelper.toggleAnimation(binding.lottieView)
        LottieHelper.stopAnimation(binding.lottieView2)
    }

}
