package app.ad.base.util.log

import app.log.tree.TagLogger

/** Logs a line of the ad callbacks under the logger's tag. */
fun TagLogger.printLog(functionName: String, message: String) = info(functionName, message)
