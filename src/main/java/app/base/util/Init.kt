/*
 * Singleton that runs one decode call when it loads; instance returns the object itself.
 */
package app.base.util

import app.crypto.xor.ByteStringDecoder

object Init {
    val instance: Init
        get() = this

    // 类加载时解码字符串，结果未被使用
    init {
        ByteStringDecoder.decode(byteArrayOf(), 150)
    }
}
