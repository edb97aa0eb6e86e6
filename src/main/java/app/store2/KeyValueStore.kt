/*
 * Reads and writes a single integer under a fixed key in the default MMKV store, shared through
 * one lazily created instance.
 */
package app.store2

import com.tencent.mmkv.MMKV

class KeyValueStore {

    val store: MMKV = MMKV.defaultMMKV()

    /**
     * Returns 0 when the key has never been written.
     */
    val value: Int
        get() = store.decodeInt(
            String(
                byteArrayOf().also { for (i in it.size - 1 downTo 1) { it[i] = (it[i].toInt() xor it[i - 1].toInt()).toByte() }; it[0] = (it[0].toInt() xor 0).toByte() },
                Charsets.UTF_8
            ), 0
        )

    fun putValue(value: Int) {
        store.encode(
            String(
                byteArrayOf().also { for (i in it.size - 1 downTo 1) { it[i] = (it[i].toInt() xor it[i - 1].toInt()).toByte() }; it[0] = (it[0].toInt() xor 0).toByte() },
                Charsets.UTF_8
            ), value
        )
    }

    companion object {
        /**
         * Created on the first read of instance, and the default lazy mode synchronizes that
         * creation across threads.
         */
        private val lazyInstance = lazy {
            KeyValueStore()
        }
        val instance: KeyValueStore
            get() = lazyInstance.value
    }

}
