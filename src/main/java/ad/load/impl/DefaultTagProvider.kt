/*
 * Singleton TagLogger whose tag is decoded once at initialization; warn calls and the
 * companion-logger defaults use it.
 */
package ad.load.impl

import app.crypto.text.TextDecoder
import app.log.tree.TagLogger

/**
 * 默认 TAG Provider 实现
 */
object DefaultTagProvider : TagLogger() {

    /**
     * 获取日志标签
     */
    override val tag: String = TextDecoder.decode(byteArrayOf(), 244)

    @JvmStatic
    val instance: DefaultTagProvider
        get() = this
}
