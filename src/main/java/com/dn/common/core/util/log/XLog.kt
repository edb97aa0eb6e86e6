package com.dn.common.core.util.log

import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory

/** The log, under a tag ([t]) or the default one ([print]). */
object XLog {
    fun t(tag: String): LoggerFactory.Logger = Logger.tag(tag)

    fun print(message: String) = Logger.log(message)
}
