package app.cache.mmkv

import app.crypto.xor.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    private val mmkv = MMKV.defaultMMKV()


    companion object {
        val instance by lazy { MmkvStore() }

        fun instance(): MmkvStore = instance

        @JvmName("instanceOf")
        fun getInstance(): MmkvStore = instance
    }

    /** The store's MMKV, for the callers that write their own keys. */
    val pinnedIds: MMKV
        get() = mmkv

    val store: MMKV
        get() = mmkv

    /**
     * time of enter use of guide showed
     * @param time Long
     */
    fun saveTime(time: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 136), time)
    }

}
