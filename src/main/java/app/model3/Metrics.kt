/*
 * Records a value range, a flag and an optional list of Settings2 samples, compared and hashed by
 * value.
 */
package app.model3

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class Metrics(var minValue: Long = 0, var maxValue: Long = 0, var flagged: Boolean = false) {
    @JvmField
    var samples: MutableList<Settings2>? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Metrics) return false
        // samples are compared as lists, so element order matters and each element is checked with
        // Settings2.equals.
        return minValue == o.minValue && maxValue == o.maxValue && samples == o.samples && flagged == o.flagged
    }

    override fun hashCode(): Int {
        // Example: min 5, max 7, no samples and not flagged gives 5, then 162, 5022 and 155682.
        // Changing a field after using the object as a hash key changes this value.
        var result = minValue.hashCode()
        result = 31 * result + maxValue.hashCode()
        result = 31 * result + (samples?.hashCode() ?: 0)
        result = 31 * result + (if (flagged) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 105)).append(minValue)
            .append(ByteStringDecoder.decode(byteArrayOf(), 212)).append(maxValue)
            .append(StringDecoder.decode(byteArrayOf(), 228)).append(samples)
            .append(ByteStringDecoder.decode(byteArrayOf(), 121)).append(flagged)
        return StringBuilderDecoder.build(byteArrayOf(-19), 196, builder)
    }
}
