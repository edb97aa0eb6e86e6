/*
 * Callback that stores each received raw indexes value as the repository's visibility state.
 */
package app.weather.work.state

import app.weather.display.raw.RawIndexes

internal class IndexHandler(private val repo: WeatherRepository) : (RawIndexes) -> Unit {
    override fun invoke(it: RawIndexes) {
        repo.visibilityState.value = it
    }
}
