package com.weather.common.ui.widget.utils

import android.widget.ImageView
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
}
