package com.app.weather.module.event.city

/** Posted (EventBus) when the device's city has been located. */
data class CityLocatedEvent(val cityCode: String)
