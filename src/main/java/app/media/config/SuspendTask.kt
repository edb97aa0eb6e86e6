/*
 * Names a suspending block that yields a Boolean, alongside a mutable integer state that starts at
 * 1.
 */
package app.media.config

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.StringDecoder

class SuspendTask(
    val name: String,
    val block: suspend () -> Boolean,
) {
    /**
     * state is left out of equals and hashCode, so tasks with the same name and block compare
     * equal whatever their state.
     */
    var state: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is SuspendTask && name == other.name && block == other.block
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        return result * 31 + block.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 104)).append(name).append(StringDecoder.decode(byteArrayOf(), 163)).append(block)
        return StringBuilderDecoder.finish(byteArrayOf(), 119, builder)
    }
}
