package com.support.kit.core.store.retry

import com.tencent.mmkv.MMKV

/** Counters kept under a key with the time they were last saved, in the default MMKV store. */
object RetryCounterStore {

    class Record(val counter: Int, val recordedAt: Long)

    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    /** The record saved under [key], or null if none. */
    fun find(key: String): Record? {
        val at = kv.decodeLong("$key:at", 0L)
        if (at == 0L) return null
        return Record(kv.decodeInt("$key:counter", 0), at)
    }

    fun save(key: String, counter: Int) {
        kv.encode("$key:counter", counter)
        kv.encode("$key:at", System.currentTimeMillis())
    }
}
