package com.weather.forecast.core.model.entity.bean

/** A forecast as a card reads it: its temperatures (°C), one a period. */
class WeatherForecast {
    private var temperatures: List<Temperature>? = null

    fun temperatures(): List<Temperature>? = temperatures

    class Temperature {
        private var value: Double? = null

        fun value(): Double? = value
    }
}
