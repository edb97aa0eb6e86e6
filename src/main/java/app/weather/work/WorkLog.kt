package app.weather.work

import app.base.util.Logger
import app.lib.core.base.log.factory.LoggerFactory

/** The weather workers' log under [tag]. */
fun logger(tag: String): LoggerFactory.Logger = Logger.tag(tag)
