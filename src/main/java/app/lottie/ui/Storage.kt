package app.lottie.ui

import com.tencent.mmkv.MMKV

/**
 * 持有默认的 MMKV 实例，首次访问时创建。
 */
object Storage {
    val mmkv by lazy { MMKV.defaultMMKV() }
}
