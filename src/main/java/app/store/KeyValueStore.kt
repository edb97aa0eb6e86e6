/*
 * Stores and reads one Int in the default MMKV instance, through a lazily created shared
 * KeyValueStore.
 */
package app.store

import com.tencent.mmkv.MMKV

class KeyValueStore {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun putInt(value: Int) {
        mmkv.encode(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 153), value)
    }

    fun getInt(): Int {
        // Returns 0 when nothing is stored under this key.
        return mmkv.decodeInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 164), 0)
    }

    companion object {
        private val lazyInstance = lazy { KeyValueStore() }
        val instance: KeyValueStore
            get() = lazyInstance.value
    }
}
