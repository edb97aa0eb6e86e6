/*
 * Writes a Long to the default MMKV instance and reads a Long back, returning 0 when nothing is
 * stored; the companion offers a lazily created instance.
 */
package app.delegate

import com.tencent.mmkv.MMKV
import app.crypto.xor.StringDecoder

class MmkvLongStore {

    /**
     * The !! throws NullPointerException if defaultMMKV returns null.
     */
    private val kv: MMKV = MMKV.defaultMMKV()!!

    fun setTimestamp(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 96), value)
    }

    fun getTimestamp(): Long{
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 36), 0L)
    }

    companion object {


        val storeFactory: Lazy<MmkvLongStore> = kotlin.lazy{ MmkvLongStore()}
    }
}
