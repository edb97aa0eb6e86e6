/*
 * Recovers from a failed load. It installs default ScratchSettings, copies their threshold into
 * amount, publishes enabled and an amount message, then logs the error.
 */
package app.reward.handler

import app.scratch.settings.ScratchSettings
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import support.stream.core.function.ItemSink

// On failure, falls back to default settings, publishes them and logs the error.
class LoadFailureHandler<T>(@JvmField val viewModel: RewardViewModel) : ItemSink<Throwable> {
    override fun accept(value: Throwable) {
        // This assignment must come first because both requireState calls below read it.
        viewModel.state = ScratchSettings()
        viewModel.amount = viewModel.requireState().threshold
        viewModel.loading.update(viewModel.requireState().enabled)
        viewModel.message.update(StringDecoder.decode(byteArrayOf(), 31) + viewModel.amount + "")
        viewModel.logger.error(ByteStringDecoder.decode(byteArrayOf(), 133) + value.message)
    }
}
