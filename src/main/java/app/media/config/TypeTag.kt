/*
 * Wraps one mutable type string in a data class. Its companion calls the decoders once at class
 * initialization, and toString labels the value and finishes through appendSuffix.
 */
package app.media.config

import app.common.message.format.StringBuilderDecoder as BuilderDecoder
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder

data class TypeTag(var type: String) {

    companion object {
        // Runs the string decoders when the class is loaded.
        init {
            // The returned strings are discarded, so these calls matter only for what happens
            // inside the decoders.
            TextDecoder.decode(byteArrayOf(), 17)
            StringDecoder.decode(byteArrayOf(), 212)
            StringDecoder.decode(byteArrayOf(), 241)
            TextDecoder.decode(byteArrayOf(), 194)
            StringDecoder.decode(byteArrayOf(), 169)
        }
    }

    /**
     * Changing type later changes both this text and hashCode.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 100)).append(type)
        return BuilderDecoder.appendSuffix(byteArrayOf(), 64, builder)
    }
}
