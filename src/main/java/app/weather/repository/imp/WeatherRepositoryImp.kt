package app.weather.repository.imp

import app.weather.core.base.network.response.WeatherResponse

/**
 * The weather app's location data: its source [pinnedIds] answers the province list (a [WeatherResponse], coded
 * "10000" when it holds the list; [LocationBlockLambda] hands that on).
 */
class WeatherRepositoryImp(val pinnedIds: ProvinceSource) {

    /** Where the province list comes from. */
    fun interface ProvinceSource {
        suspend fun getProvinceInfo(): WeatherResponse
    }
}
