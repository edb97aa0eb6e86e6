package app.log.tree

/** An info-level line under [tag], as `ValueHolder.logI(tag, message)` writes it. */
fun TagLogger.logI(tag: String, message: String) = info(tag, message)
