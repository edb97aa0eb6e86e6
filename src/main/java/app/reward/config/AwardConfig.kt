/*
 * Holds two weighted pools for reward selection, one of text labels and one of award types. Each
 * pool is built by a private supplier and passed to LazyFactory, and the resulting Lazy properties
 * hold the picker.
 */
package app.reward.config

import app.lifecycle2.WeightedPicker
import app.crypto.xor.ByteStringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.crypto.xor.StringDecoder
import stream.core.api.lazy.LazyFactory

class AwardConfig {
    /**
     * Being Lazy, the picker and the decoder calls behind its labels are built only when the value
     * is read.
     */
    val textLabels: Lazy<WeightedPicker<String>> = LazyFactory.create(TextSupplier())
    val awardTypes: Lazy<WeightedPicker<GameAwardType>> = LazyFactory.create(AwardTypeSupplier())

    // Builds the weighted pool of text labels on first use.
    private class TextSupplier : () -> WeightedPicker<String> {
        override fun invoke(): WeightedPicker<String> {
            return WeightedPicker<String>().apply {
                // The label weights are 10, 10, 20, 20 and 70, a total of 130, so the final label
                // carries 70 of those 130.
                addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 6)), 10)
                addItem(WeightedPicker.WeightedItem(ByteStringDecoder.decode(byteArrayOf(), 220)), 10)
                addItem(WeightedPicker.WeightedItem(ByteStringDecoder.decode(byteArrayOf(), 208)), 20)
                addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 200)), 20)
                addItem(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 171)), 70)
            }
        }
    }

    // Builds the weighted pool of award types on first use.
    private class AwardTypeSupplier : () -> WeightedPicker<GameAwardType> {
        override fun invoke(): WeightedPicker<GameAwardType> {
            return WeightedPicker<GameAwardType>().apply {
                // The type weights total 100: REDPACKET has 20, and GIFTBAG and GOLD have 40 each.
                addItem(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
                addItem(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
                addItem(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
            }
        }
    }
}
