package app.weather.display

import kotlin.math.roundToInt

/** The texts of the weather values: wind direction and force, wind speed, air quality and comfort. */
object WeatherTextHelper {
    private val directions = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    /** Upper wind speeds (km/h) of the Beaufort forces 0..11; faster is force 12. */
    private val forceLimits = doubleArrayOf(1.0, 6.0, 12.0, 20.0, 29.0, 39.0, 50.0, 62.0, 75.0, 89.0, 103.0, 118.0)

    /** The comfort levels by the comfort index (0..13). */
    val comfortLevels = listOf(
        "闷热", "酷热", "很热", "热", "温暖", "舒适", "凉爽", "冷", "很冷", "寒冷", "极冷", "刺骨的冷", "湿冷", "干冷"
    )

    /** The direction the wind comes from (degrees from north), in eight parts. */
    fun windDirectionText(direction: Double): String = directions[((direction % 360 + 360) % 360 / 45 + 0.5).toInt() % 8]

    /** The wind force of a speed (km/h), e.g. "3级". */
    fun windScaleText(speed: Double): String {
        val force = forceLimits.indexOfFirst { speed < it }
        return "${if (force < 0) 12 else force}级"
    }

    fun windSpeedText(speed: Double): String = "${speed.roundToInt()}km/h"

    /** The air quality of an index value. */
    fun aqiLevelText(aqi: Int): String = when {
        aqi <= 50 -> "优"
        aqi <= 100 -> "良"
        aqi <= 150 -> "轻度污染"
        aqi <= 200 -> "中度污染"
        aqi <= 300 -> "重度污染"
        else -> "严重污染"
    }
}
