package app.news.base.sdk.log

import app.log.tree.TagLogger

/** The news pages' log call: an info line through the given [TagLogger]. */
object LogUtils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun log(logger: TagLogger, tag: String, message: String, throwable: Throwable?, mask: Int, marker: Any?) =
        logger.info(tag, message, throwable)
}
