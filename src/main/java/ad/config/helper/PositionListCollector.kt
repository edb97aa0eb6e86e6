/*
 * Turns an ADConfig.ADPositionList into an AdSlotCollection and logs how many slots it kept. It
 * keeps only the entries whose o00Oo, type and oOo00OoO are all non-null.
 */
package ad.config.helper

import ad.load.impl.DefaultTagProvider
import app.ad.slot.model.AdSlotCollection
import app.ad.slot.model.AdSlotInfo
import app.log.tree.TagLogger
import app.crypto.xor.StringDecoder
import com.vimedia.core.kinetic.config.ADConfig
import codec.text.TextCipher

class PositionListCollector(private val positions: ADConfig.ADPositionList) {
    fun collect(): AdSlotCollection {
        val postions = ArrayList<AdSlotInfo>()
        for (pos in positions) {
            val k = pos.o00Oo
            val t = pos.type
            val v = pos.oOo00OoO
            // An entry with any null field is skipped without a log line, so the result can be
            // smaller than the input or even empty.
            if (k == null || t == null || v == null) {
                continue
            }
            postions.add(AdSlotInfo(k, t, v))
        }
        TagLogger.info(
            DefaultTagProvider,
            StringDecoder.decode(byteArrayOf(), 175),
            TextCipher.decode(byteArrayOf(), 235) + postions.size
        )
        return AdSlotCollection(postions)
    }

}
