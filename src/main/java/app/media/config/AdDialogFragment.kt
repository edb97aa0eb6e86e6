package app.media.config

import app.crypto.builders.decode.BuilderDecoder
import app.crypto.strings.decode.core.StringDecoder
import guard.runtime.TextDecoder

data class AdDialogFragment(
    val title: String,
    val link: String,
    val entries: List<SuspendTask>?
) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 197)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 81)).append(link)
            .append(TextDecoder.decode(byteArrayOf(), 132)).append(entries)
        return BuilderDecoder.appendSuffix(byteArrayOf(), 91, builder)
    }
}
