/*
 * Wraps a nullable, mutable ToolItem list, and toString puts a decoded label before the list and
 * finishes the text through BuilderDecoder.
 */
package app.tools.model

import app.crypto.xor.StringDecoder
import codec.text.BuilderDecoder

data class ToolItemList(
    var items: MutableList<ToolItem>?,
) {
    override fun toString(): String {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 135)).append(items)
        return BuilderDecoder.appendDecodedAndBuild(byteArrayOf(19), 58, builder)
    }
}
