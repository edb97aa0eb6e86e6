/*
 * Callback that calls updateButtons with false, hides the loading view, toggles the icon's Lottie
 * animation and stops the loading view's animation, in that order.
 */
package app.dust.ui.listener

import android.view.View
import app.lottie.ui.LottieHelper
import app.ui.binding.DustBinding
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustViewSetupLambda(
    val binding: DustBinding,
    val fragment: DustFragment
) : () -> Unit {

    override fun invoke() {
        DustFragment.updateButtons(fragment, binding, false)
        // Hiding uses GONE, so the loading view takes no layout space.
        binding.loadingView.visibility = View.GONE
        LottieHelper.toggleAnimation(binding.iconView)
        LottieHelper.stopAnimation(binding.loadingView)
    }
}
