package com.weather.base.lib.network.model

/** A weather answer for a card: its [type] and its [data] (JSON; null or empty when there is none). */
class WeatherResponse(val type: String, val data: String?)
