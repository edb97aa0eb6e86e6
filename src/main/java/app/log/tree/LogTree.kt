package app.log.tree

/**
 * Log Tree 接口
 * 封装日志输出的核心逻辑
 */
internal interface LogTree {
    fun log(priority: Int, tag: String, message: String, t: Throwable?)
}
