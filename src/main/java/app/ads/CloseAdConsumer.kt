/*
 * Watches ad entries and acts only when one reaches CLOSE status. It then looks up the slot's
 * cached entry, and if its type matches one of two decoded type strings, it logs the slot key. It
 * also stores the current time in the feature flags under the loader's last-shown key.
 */
package app.ads

import ad.load.impl.AdCache
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdSlotInfo
import app.analytics2.AppKeys
import support.text.StringPool
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.cache.kvlite.dao.FeatureFlags
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseAdConsumer<T> : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Any value that is not an AdEntry throws ClassCastException here.
        val adEntry = value as AdEntry<*>

        if (adEntry.status == AdStatus.CLOSE) {
            val adCache = AdCache.getInstance()
            val adSlotInfo = adEntry.value as AdSlotInfo
            val slotInfo = adCache.findEntry(adSlotInfo.key)

            // A slot missing from the cache yields a null type, which matches neither string, so
            // nothing is logged or stored.
            val adType = slotInfo?.type
            if (adType == StringPool.decode(byteArrayOf(), 238) || adType == StringDecoder.decode(byteArrayOf(), 11)) {
                AppKeys.createTempEntry()
                    .log(
                        String(
                            ByteArray(22).also { for (i in 21 downTo 1) { it[i] = (it[i].toInt() xor it[i - 1].toInt()).toByte() }; it[0] = (it[0].toInt() xor 51).toByte() },
                            Charsets.UTF_8
                        ) + (value.value as AdSlotInfo).key
                    )
                FeatureFlags.instance.putLong(
                    AdLoader.instance.getLastShownTimeKey(),
                    System.currentTimeMillis()
                )
            }
        }
    }

    companion object {

        /**
         * The class holds no state, so one shared instance serves all callers.
         */
        val instance: CloseAdConsumer<Any?> = CloseAdConsumer()

    }
}
