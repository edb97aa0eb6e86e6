package app.reward.handler

import app.crypto.xor.ByteStringDecoder
import support.stream.core.function.ItemSink

// Logs the error message of a failed request.
class ErrorMessageHandler<T>(@JvmField val viewModel: RewardViewModel) : ItemSink<Throwable> {
    override fun accept(value: Throwable) {
        viewModel.logger.error(ByteStringDecoder.decode(byteArrayOf(), 151) + value.message)
    }
}
