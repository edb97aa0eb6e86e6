package com.mc.cpyr.common.storage

import com.tencent.mmkv.MMKV

/** The app's default MMKV store. */
class MmkvStore private constructor() {

    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
