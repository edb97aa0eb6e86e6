/*
 * Pairs an integer width and height as a value type compared field by field, with a hand-built
 * toString.
 */
package app.media.config

import codec.text.BuilderDecoder
import app.crypto.text.TextDecoder

data class GridSize(val width: Int, val height: Int) {
    /**
     * Appends width, then height, each after a decoded label, and returns appendClosing's result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 33)).append(width)
            .append(TextDecoder.decode(byteArrayOf(), 184)).append(height)
        return BuilderDecoder.appendClosing(byteArrayOf(11), 34, builder)
    }
}
