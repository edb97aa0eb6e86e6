package ad.load.debug

import app.log.tree.TagLogger

/**
 * 调试日志的 TAG Provider
 */
object DebugTagProvider : TagLogger() {

    /**
     * 获取日志标签
     */
    override val tag: String = DebugTagProvider::class.java.simpleName
}
