/*
 * Holds a title, a link and a nullable list of SuspendTask entries as a data class. Equality,
 * hashing and copy follow those three properties.
 */
package app.media.config

import app.common.message.format.StringBuilderDecoder as BuilderDecoder
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder

data class AdDialogFragment(
    val title: String,
    val link: String,
    val entries: List<SuspendTask>?
) {

    /**
     * Appends each property after a decoded label and returns what appendSuffix makes of the
     * builder. A null entries list is appended by StringBuilder as text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 197)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 81)).append(link)
            .append(TextDecoder.decode(byteArrayOf(), 132)).append(entries)
        return BuilderDecoder.appendSuffix(byteArrayOf(), 91, builder)
    }
}
