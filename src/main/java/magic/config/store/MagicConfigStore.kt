/*
 * Holds one lazily created store that turns a decoded JSON string into a RewardBundle with Gson
 * and answers value lookups by item type. Decoding, logging and parsing happen only on the first
 * read of config. If parsing fails, config stays null and every lookup returns 0. A separate map
 * keeps the most recently registered tab item for each type.
 */
package magic.config.store

import app.crash.DebugLog
import app.crypto.xor.ByteStringDecoder
import app.reward.model.RewardBundle
import app.ui.tabs.base.BaseTabItem
import com.google.gson.Gson

class MagicConfigStore {

    /**
     * Kotlin's default lazy mode is synchronized, so the decode, log and parse run at most once
     * even with concurrent first reads.
     */
    private val configLazy = lazy {
        val json = ByteStringDecoder.decode(
            byteArrayOf(),
            177
        )
        DebugLog.logDebug(
            ByteStringDecoder.decode(
                byteArrayOf(),
                214
            ),
            ByteStringDecoder.decode(
                byteArrayOf(),
                0
            ) + json
        )
        // Any parse exception is caught and null becomes the cached value, so a failed parse is
        // not retried.
        try {
            Gson().fromJson(json, RewardBundle::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    val config: RewardBundle? by configLazy
    val itemsByType: MutableMap<Int, BaseTabItem> by lazy { mutableMapOf<Int, BaseTabItem>() }

    /**
     * Returns the value of the first item with a matching type, for example 0 when config is null,
     * items is null or no item matches.
     */
    fun getValueByType(type: Int): Int = config?.items?.find { it.type == type }?.value ?: 0

    fun registerItem(item: BaseTabItem) {
        // A later item with the same type replaces the earlier one.
        itemsByType[item.type] = item
    }

    companion object {
        /**
         * The shared store is built on first access.
         */
        val instance: MagicConfigStore by lazy { MagicConfigStore() }

        init {
            // Decoded once at class load; the value is discarded
            ByteStringDecoder.decode(byteArrayOf(), 191)
        }
    }
}
