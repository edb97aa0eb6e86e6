/*
 * Wraps the default MMKV instance; the constructor is private, so callers reach the store through
 * lazyStore.
 */
package app.mine.menu.settings

import runtime.coroutines.CoroutineUtils
import com.tencent.mmkv.MMKV

/**
 * 设置存储
 */
class SettingsStore private constructor() {
  
    val kv: MMKV = MMKV.defaultMMKV()
    
    companion object {
        val lazyStore: Lazy<SettingsStore> = CoroutineUtils.createLazy({ SettingsStore() })
    }
}
