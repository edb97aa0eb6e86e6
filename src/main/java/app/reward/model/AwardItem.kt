/*
 * Gson-mapped award entry whose one-letter JSON keys map to type, name, amount and value. When it
 * is built in Kotlin without arguments, type is -1, amount and value are 0, and name is null.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

class AwardItem(
    @field:SerializedName("t")
    val type: Int = -1,
    @field:SerializedName("n")
    val name: String? = null,
    @field:SerializedName("a")
    val amount: Int = 0,
    @field:SerializedName("v")
    val value: Int = 0
) {
    /**
     * Two items are equal only when all four fields match, and name may be null on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwardItem) return false
        return type == other.type && name == other.name && amount == other.amount && value == other.value
    }
    override fun hashCode(): Int {
        var result = type
        // A null name adds 0, so type 1, a null name, amount 2 and value 3 gives
        // ((1*31+0)*31+2)*31+3 = 29856.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + value
        return result
    }
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 34)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 223))
            .append(name)
            .append(ByteStringDecoder.decode(byteArrayOf(), 97)).append(amount)
            .append(StringDecoder.decode(byteArrayOf(), 56)).append(value)
        // Each field follows a decoded label, and the builder is handed to the decoder helper to
        // produce the final text.
        return StringBuilderDecoder.finishToString(byteArrayOf(), 88, builder)
    }
}
