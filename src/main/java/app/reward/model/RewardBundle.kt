/*
 * Gson-mapped bundle that pairs a reward count and a weight with a nullable list of AwardItem. Its
 * generated equality compares all three properties, and list equality relies on AwardItem's own
 * equals.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName
import app.common.message.format.StringBuilderDecoder
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

data class RewardBundle(
    @field:SerializedName("aos")
    val rewardCount: Int = 0,
    @field:SerializedName("acs")
    val weight: Int = 0,
    @field:SerializedName("data")
    val items: List<AwardItem>? = null
) {
    /**
     * Replaces the data-class toString, and the items list prints each AwardItem through that
     * item's toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 178)).append(rewardCount)
            .append(ByteStringDecoder.decode(byteArrayOf(), 84)).append(weight)
            .append(StringDecoder.decode(byteArrayOf(), 141))
            .append(items)
        return StringBuilderDecoder.completeToString(byteArrayOf(105), 64, builder)
    }

    companion object
}
