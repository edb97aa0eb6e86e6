package app.sdk.base.log.logger

import app.core.log.tagged.Logger

/** Logs [message] under the logger's tag, with [where] (the caller's step) in front. */
fun Logger.info(where: String, message: String) = info("$where: $message")
