package app.prefs

import app.crypto.xor.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * MMKV 持久化存储（单例）
 * 用途：使用默认 MMKV 实例读取持久化数据
 */
class MmkvStore private constructor() {

    val kv: MMKV = MMKV.defaultMMKV()

    /**
     * 读取整数，不存在时返回 0
     */
    fun getInt(): Int {
        return kv.decodeInt(StringDecoder.get(byteArrayOf(), 175), 0)
    }

    /** Keeps the integer that [getInt] reads. */
    fun putInt(value: Int) {
        kv.encode(StringDecoder.get(byteArrayOf(), 175), value)
    }

    companion object {
        // 单例实例
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
