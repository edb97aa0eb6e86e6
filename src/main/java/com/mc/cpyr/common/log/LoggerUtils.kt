package com.mc.cpyr.common.log

import app.base.util.log.LogKit

/** The magic camera's debug log, under one tag. */
object LoggerUtils {
    private val logger = LogKit.tag("MagicCamera")

    fun logger(): LogKit.Tagged = logger
}
