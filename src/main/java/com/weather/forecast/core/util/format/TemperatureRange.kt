package com.weather.forecast.core.util.format

/** The lowest and highest of the temperatures; null when there are none. */
fun List<Int>.toTemperatureRange(): Pair<Int, Int>? = if (isEmpty()) null else minOrNull()!! to maxOrNull()!!
