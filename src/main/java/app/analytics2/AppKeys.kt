package app.analytics2

import StringPool.codec.KeyedDecoder
import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import app.cache.kvlite.dao.FeatureFlags
import support.text.StringPool

object AppKeys {

    @JvmField
    val primaryKey: String = byteArrayOf(0xe6.toByte(), 0x8a.toByte()).let {
        StringDecoder.decode(it, 141)
        String(it, Charsets.UTF_8)
    }
    @JvmField
    val secondaryKey: String = byteArrayOf(
        0xbd.toByte(),
        0xd1.toByte()).let { KeyedDecoder.decodeToString(it, 200, it, Charsets.UTF_8) }
    @JvmField
    val tertiaryKey: String = byteArrayOf(0x10, 0x78).let { KeyedDecoder.decodeToString(it, 123, it, Charsets.UTF_8) }
    @JvmField
    val quaternaryKey :String = byteArrayOf(0xbd.toByte(), 0xdc.toByte()).let { KeyedDecoder.decodeToString(it, 201, it, Charsets.UTF_8) }

    init {
        // decoded once for its side effect only; the result is not kept
        val unusedBytes = byteArrayOf()
        StringDecoder.decode(unusedBytes, 149)
        String(unusedBytes, Charsets.UTF_8)
    }

    @JvmStatic
    fun toParamMap(cate:Int): Map<String, String> {
            val adStar = StringPool.getStrPool(byteArrayOf(), 109)
            val tag = cate.toString()
            return mapOf<String, String>(adStar to tag)
        }


    fun createCacheEntry(): LoggerFactory.Logger = Logger.withTag(primaryKey)
    fun createTempEntry(): LoggerFactory.Logger = Logger.withTag(quaternaryKey)
    fun createRemoteEntry(): LoggerFactory.Logger = Logger.withTag(secondaryKey)
    fun createLocalEntry(): LoggerFactory.Logger = Logger.withTag(tertiaryKey)
    @JvmStatic
    fun createStorageEntry(): LoggerFactory.Logger = Logger.withTag(primaryKey)

    /** Callers reach the object as `AppKeys.instance` too. */
    val instance: AppKeys
        get() = this

    /** The switch kept under [key] in the key-value flags (off when none is kept), as the video unlock page reads it. */
    fun isEnabled(key: String): Boolean = FeatureFlags.getBoolean(key, false)

    /** The event reporter that the ad views' listeners dispatch their events to. */
    fun tracker(): EventDispatcher = EventDispatcher

}
