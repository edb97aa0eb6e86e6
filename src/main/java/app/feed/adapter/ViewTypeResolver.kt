/*
 * Chooses NewFeedAdapter, FeedAdapter2 or FeedAdapter for items that ResolveViewTypeLambda does
 * not map directly. An item with more than one tag gets NewFeedAdapter. Otherwise a boolean flag,
 * read with default false, gives FeedAdapter when set and FeedAdapter2 when unset or missing. The
 * resolver parameter is unused.
 */
package app.feed.adapter

import app.ad.loader.BaseItem
import app.cache.kvlite.dao.FeatureFlags
import kotlin.reflect.KClass

internal class ViewTypeResolver {
    /** 把 item 映射到对应的 adapter view type */
    internal companion object {

        public fun resolveViewType(resolver: ViewTypeResolver, item: BaseItem): KClass<*> {
            return when {
                // Checked first, so the tag count takes precedence over the flag.
                item.tags.size > 1 -> NewFeedAdapter::class
                !FeatureFlags.getBoolean(decodeFlagKey(), false) -> FeedAdapter2::class
                else -> FeedAdapter::class
            }
        }

        // 从后往前逐字节与前一字节异或，还原开关的键名
        private fun decodeFlagKey(): String {
            val bytes = ByteArray(12)
            var i = 11
            // Going from index 11 down to 1 combines each byte with its predecessor before that
            // predecessor is itself changed; the key is rebuilt on every call.
            while (i >= 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                i--
            }
            bytes[0] = (5 xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
