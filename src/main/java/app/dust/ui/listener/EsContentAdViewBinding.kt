/*
 * Progress callback that shows the value as a percentage, so 42 becomes "42%", and sets the
 * percent label to a decoded string on each call.
 */
package app.dust.ui.listener

import app.ui.binding.DustBinding
import app.crypto.xor.ByteStringDecoder

class EsContentAdViewBinding(private val binding: DustBinding) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        binding.progressText.text = "$p1%"
        binding.percentText.text = ByteStringDecoder.decode(byteArrayOf(), 90)
    }

}
