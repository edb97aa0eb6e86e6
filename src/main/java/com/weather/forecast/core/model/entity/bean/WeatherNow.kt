package com.weather.forecast.core.model.entity.bean

/** The weather now as a card reads it: its sky code ("CLEAR_DAY", ...), which names its icon. */
class WeatherNow {
    private var skycon: String = ""

    fun iconCode(): String = skycon
}
