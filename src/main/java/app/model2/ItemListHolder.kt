/*
 * Holds five optional item lists and a count, with a toString that puts a decoded label in front
 * of each value.
 */
package app.model2

import com.strings.format.message.BuilderFinisher
import app.crypto.xor.XorDecoder
import app.media.config.DefaultRecord
import app.media.config.ParcelRecord
import app.media.config.Setting
import app.crypto.xor.StringDecoder

/**
 * The lists are mutable and nullable, so a holder can be refilled or cleared after it is built;
 * total is fixed at creation and is not derived from the list sizes.
 */
data class ItemListHolder(
    var primaryItems: List<out Setting>?,
    var secondaryItems: List<DefaultRecord>?,
    var tertiaryItems: List<DefaultRecord>?,
    var items: List<out Setting>?,
    var groups: List<ParcelRecord>?,
    val total: Int
) {
    /**
     * Appends each field after its own label in declaration order, then passes the builder to
     * BuilderFinisher, which produces the returned string; a null list appends as the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 34)).append(primaryItems)
            .append(StringDecoder.decode(byteArrayOf(), 0)).append(secondaryItems)
            .append(XorDecoder.decode(byteArrayOf(), 87)).append(tertiaryItems)
            .append(StringDecoder.decode(byteArrayOf(), 214)).append(items)
            .append(XorDecoder.decode(byteArrayOf(), 28)).append(groups)
            .append(XorDecoder.decode(byteArrayOf(), 104)).append(total)
        return BuilderFinisher.finish(byteArrayOf(), 75, builder)
    }
}
