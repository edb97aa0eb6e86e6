package app.core.xlog

import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory
import java.util.concurrent.locks.ReentrantReadWriteLock

/** The xlog-backed logger under the name that the log flush (ActivityLifecycleListener) imports: [Logger]'s lock and loggers. */
object VLog {
    @JvmField
    val IMPL_LOCK: ReentrantReadWriteLock = Logger.lock

    /** Run after the log files are copied; none is set. */
    @JvmField
    var flushCallback: Runnable? = null

    @JvmStatic
    fun getLogger(tag: String): LoggerFactory.Logger = Logger.getLogger(tag)
}
