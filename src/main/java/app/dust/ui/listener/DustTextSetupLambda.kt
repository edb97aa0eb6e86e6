/*
 * Callback that sets the title text from an encoded string and, only if the icon animation is
 * running, pauses it.
 */
package app.dust.ui.listener

import app.crypto.xor.StringDecoder
import app.ui.binding.DustBinding

class DustTextSetupLambda(val binding: DustBinding) : () -> Unit {

    override fun invoke() {
        binding.titleView.setText(StringDecoder.decode(byteArrayOf(), 232))
        if (binding.iconView.isAnimating)
            binding.iconView.pauseAnimation()
    }
}
