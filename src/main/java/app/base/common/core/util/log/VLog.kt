package app.base.common.core.util.log

import app.lib.core.base.log.factory.LoggerFactory

/** The web pages' log: a logger per scope (its tag). */
object VLog {
    fun scoped(scope: String): LoggerFactory.Logger = LoggerFactory.getLogger(scope)
}
