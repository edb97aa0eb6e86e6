/*
 * Picks the adapter class for a feed item by comparing item.date with four decoded constants: one
 * maps to AdAdapter, one to FeedAdapter, one to VideoFeedAdapter. One constant and any unmatched
 * value fall back to ViewTypeResolver.resolveViewType. The index argument is unused.
 */
package app.feed.adapter

import app.ad.loader.BaseItem
import kotlin.reflect.KClass
import app.crypto.xor.StringDecoder
import app.crypto.xor.ByteStringDecoder

internal class ResolveViewTypeLambda(private val selector: ViewTypeResolver) : Function2<Int, BaseItem, KClass<*>> {
    override fun invoke(index: Int, item: BaseItem): KClass<*> {
        // when tests branches in order with equals, so the first matching constant wins.
        return when (item.date) {
            ByteStringDecoder.decode(byteArrayOf(), 150) -> AdAdapter::class
            StringDecoder.decode(byteArrayOf(), 95) -> ViewTypeResolver.resolveViewType(selector, item)
            ByteStringDecoder.decode(byteArrayOf(), 185) -> FeedAdapter::class
            StringDecoder.decode(byteArrayOf(), 127) -> VideoFeedAdapter::class
            else -> ViewTypeResolver.resolveViewType(selector, item)
        }
    }
}
