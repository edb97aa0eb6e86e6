package app.cache.item

import app.crypto.xor.StringDecoder
import app.flag.TypedFlag

class TypedItemCache private constructor() {
    companion object {
        val instance: TypedItemCache by lazy { TypedItemCache() }

        init {
            StringDecoder.decode(byteArrayOf(), 250)
        }
    }

    private val itemMap by lazy { mutableMapOf<Int, TypedFlag>() }

    fun addItem(item: TypedFlag) {
        itemMap[item.type] = item
    }

    fun getItem(type: Int): TypedFlag? {
        return itemMap[type]
    }
}
