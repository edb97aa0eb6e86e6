/*
 * Lazily created, process-wide LogTree that forwards each call to the tree it currently holds,
 * dropping calls while disabled or before any tree is set.
 */
package app.log.tree

import app.network.core.ValueHolder

/**
 * 日志转发器
 * 将日志转发给当前持有的 LogTree
 */
internal class LogForwarder : ValueHolder<LogTree>(), LogTree {

    /**
     * Every TagLogger level routes through here, so clearing this silences them all.
     */
    var enabled = true

    companion object {
        fun getInstance(): LogForwarder {
            return lazyInstance.value
        }

        private val lazyInstance = lazy { LogForwarder() }
    }

    // 关闭时直接丢弃日志
    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        if (!enabled) return

        // 尚未设置 LogTree 时不输出
        value?.log(priority, tag, message, t)
    }
}
