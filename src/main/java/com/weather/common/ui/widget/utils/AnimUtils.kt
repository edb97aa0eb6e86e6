package com.weather.common.ui.widget.utils

import android.widget.ImageView
import app.R
import app.weather.display.SkyIconMapper
import app.weather.display.WeatherDisplayWrap2

/** Helpers of the weather views: the icon of a weather entry. */
object AnimUtils {
    fun setWeatherIcon(view: ImageView, weather: WeatherDisplayWrap2) {
        view.setImageResource(SkyIconMapper.iconFor(weather.weatherCode.toString()))
    }

    /** The text of [value], or [default] when it is null or empty (HomeItemLifeView's life indices). */
    fun valueOrDefault(value: CharSequence?, default: String): String =
        if (value.isNullOrEmpty()) default else value.toString()

    /** The same, as the weather-now card names it. */
    fun textOrDefault(value: CharSequence?, default: String): String = valueOrDefault(value, default)

    /** The text of a weather value, "--" while it has none. */
    fun formatValue(value: CharSequence?): String = valueOrDefault(value, "--")

    /** The weather-now card's title background: the sunny sky. */
    fun setTitleBackground(view: ImageView, weather: WeatherDisplayWrap2) {
        view.setImageResource(R.drawable.toolbar_bg_sunny)
    }
}
