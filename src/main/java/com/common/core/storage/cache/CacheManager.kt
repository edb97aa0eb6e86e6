package com.common.core.storage.cache

import com.tencent.mmkv.MMKV

/** The app's key-value store (the default MMKV) as the change-background page reads it: `getInstance().kv`. */
class CacheManager private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val shared by lazy { CacheManager() }

        @JvmStatic
        fun getInstance(): CacheManager = shared
    }
}
