/*
 * Keeps one lazily created, shared wrapper around the default MMKV instance.
 */
package app.cache.store4

import com.tencent.mmkv.MMKV

class MmkvCache() {
    
    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()
    
    companion object {
        val instance by lazy { MmkvCache() }
    }
    
}
