package app.model3

import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class Outcome {

    @JvmField
    var code: Int = 0

    // setResult method for setting the status code
    fun setResult(code: Int) {
        this.code = code
    }

    // equals and hashCode methods, used to compare Outcome objects
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Outcome) return false
        return code == o.code
    }

    override fun hashCode(): Int {
        return code
    }

    // toString method to obtain a string representation of the object
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 26)).append(null as Any?)
            .append(ByteStringDecoder.decode(byteArrayOf(), 202)).append(code)
        return StringBuilderDecoder.finish(byteArrayOf(), 251, builder)
    }
}
