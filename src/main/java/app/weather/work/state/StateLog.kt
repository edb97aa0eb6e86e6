package app.weather.work.state

import app.base.util.Logger

/** The state handlers' debug log ([level] 1); [message] is built when the line is written. */
internal inline fun logger(level: Int, message: () -> String) = Logger.tag("weather-state").debug(message())

internal fun logD(message: String) = Logger.d(message)
