/*
 * Callback that logs a received weather display, stores it as the repository's date state, then
 * refreshes the repository.
 */
package app.weather.work.state

import app.weather.display.WeatherDisplayWrap2

internal class WeatherHandler(private val repo: WeatherRepository) : (WeatherDisplayWrap2) -> Unit {
    override fun invoke(display: WeatherDisplayWrap2) {
        logD("refreshWeatherForCity: $display")
        repo.dateState.value = display
        repo.refresh()
    }
}
