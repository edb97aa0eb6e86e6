package app.weather.display

import app.R

/** The icon of a sky code ("CLEAR_DAY", "LIGHT_RAIN", ...): sun, cloud, rain, snow or fog. */
object SkyIconMapper {
    fun iconFor(code: String): Int = when {
        code.contains("RAIN") -> R.drawable.weather_ic_rain
        code.contains("SNOW") -> R.drawable.weather_ic_snow
        code.contains("HAZE") || code == "FOG" || code == "DUST" || code == "SAND" -> R.drawable.weather_ic_fog
        code.startsWith("CLEAR") -> R.drawable.weather_ic_sunny
        else -> R.drawable.weather_ic_cloudy
    }

    /** The status-bar icon of a sky code: its weather icon. */
    fun smallIconFor(code: String): Int = iconFor(code)
}
