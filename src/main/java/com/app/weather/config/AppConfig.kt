package com.app.weather.config

/** The weather app's settings: [locateMode] 2 waits 2 s for a location fix, any other 6 s. */
class AppConfig {
    var locateMode = 0

    companion object {
        val instance = AppConfig()
    }
}
