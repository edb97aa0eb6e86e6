/*
 * Callback that stores a received hourly forecast group as the repository's calendar state, then
 * refreshes the repository.
 */
package app.weather.work.state

import app.weather.display.HourlyForecast as ForecastGroup

internal class ForecastHandler(private val repo: WeatherRepository) : (ForecastGroup) -> Unit {
    override fun invoke(group: ForecastGroup) {
        repo.calendarState.value = group
        repo.refresh()
    }
}
