/*
 * Keeps one lazily created map from each flag's type number to a TypedFlag, shared by every caller
 * that reaches the cache through instance or holder. getItemMap returns that live map, so edits
 * made through it show up in getItem.
 */
package app.cache.item

import app.crypto.xor.StringDecoder
import app.flag.TypedFlag

class TypedItemCache private constructor() {
    companion object {
        val instance: TypedItemCache by lazy { TypedItemCache() }

        /** The cache, as a supplier. */
        val holder: java.util.function.Supplier<TypedItemCache> = java.util.function.Supplier { instance }

        init {
            StringDecoder.decode(byteArrayOf(), 250)
        }
    }

    private val itemMap by lazy { mutableMapOf<Int, TypedFlag>() }

    fun addItem(item: TypedFlag) {
        // A second flag with the same type replaces the earlier one.
        itemMap[item.type] = item
    }

    @JvmName("itemMapValue")
    fun getItemMap(): MutableMap<Int, TypedFlag> = itemMap

    fun getItem(type: Int): TypedFlag? {
        return itemMap[type]
    }
}
