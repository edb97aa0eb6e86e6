package app.ad.base.sdk.report

import app.log.tree.TagLogger

/** Logs [message] of [event] at info level under the logger's tag. */
fun TagLogger.logEvent(event: String, message: String) = info(event, message)
