package app.ad.api.sdk.log

import app.log.tree.TagLogger

/** Logs an error line of the ad manager under the logger's tag. */
fun logE(logger: TagLogger, functionName: String, message: String) = logger.error(functionName, message)
