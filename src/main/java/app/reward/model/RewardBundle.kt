package app.reward.model

import app.core.json.JsonName
import app.strings.builder.codec.StringBuilderDecoder
import app.strings.bytes.codec.ByteStringDecoder
import crypto.text.StringDecoder

data class RewardBundle(
    @field:JsonName("aos")
    val rewardCount: Int = 0,
    @field:JsonName("acs")
    val weight: Int = 0,
    @field:JsonName("data")
    val items: List<AwardItem>? = null
) {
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
