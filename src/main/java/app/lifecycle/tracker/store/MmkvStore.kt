/*
 * Reads and writes a few boolean and long values in MMKV's default instance, each under a key
 * decoded again on every access by StringDecoder or StringPool. startTime and setStartTime go
 * through storedLong, so all three share one key. Missing keys read back as false or 0L.
 */
package app.lifecycle.tracker.store

import com.tencent.mmkv.MMKV

import app.crypto.xor.StringDecoder
import support.text.StringPool

class MmkvStore private constructor() {
    // 单例（按需初始化，线程安全）
    companion object {
        val instance: MmkvStore by lazy { 
            MmkvStore() 
        }
    }

    /**
     * Taken once, when the lazy singleton is first created, and reused by every accessor below.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()

    val isFlagEnabled: Boolean
        get() = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 218), false)

    var storedLong: Long
        get() = mmkv.decodeLong(StringPool.decode(byteArrayOf(), 137), 0L)
        set(value) {
            mmkv.encode(StringPool.decode(byteArrayOf(), 137), value)
        }

    // The time the user agreed to the terms, kept under the stored long's key.
    val startTime: Long
        get() = storedLong

    /**
     * Same write as assigning storedLong, which startTime then reads back.
     */
    fun setStartTime(value: Long) {
        storedLong = value
    }

    fun saveExtraLong(value: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 109), value)
    }

    fun readLongValue(): Long {
        return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 211), 0L)
    }

    fun saveAuxLong(value: Long) {
        mmkv.encode(StringPool.decode(byteArrayOf(), 197), value)
    }
}
