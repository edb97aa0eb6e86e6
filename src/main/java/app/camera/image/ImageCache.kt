/*
 * Gives every caller one shared ImageCache, whose kv field is MMKV's default store.
 */
package app.camera.image

import com.tencent.mmkv.MMKV

class ImageCache {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
        // create only one ImageCache.
        private val lazyInstance = lazy { ImageCache() }
        fun getInstance() = lazyInstance.value
    }
}
