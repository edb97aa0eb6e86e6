/*
 * getInstance keeps one Logger per tag in a synchronized map; DEFAULT sits outside that map.
 */
package app.core.log

import app.core.log.tagged.Logger

/** One logger a tag. */
object Loggers {
    private val loggers = HashMap<String, Logger>()

    @JvmField
    val DEFAULT = Logger("app")

    @JvmStatic
    @Synchronized
    fun getInstance(tag: String): Logger = loggers.getOrPut(tag) { Logger(tag) }
}
