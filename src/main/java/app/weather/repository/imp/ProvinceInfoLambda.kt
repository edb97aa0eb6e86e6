/*
 * Callable wrapper that fetches province info through the repository's pinnedIds.
 */
package app.weather.repository.imp

class ProvinceInfoLambda(private val repository: WeatherRepositoryImp) {

    suspend operator fun invoke() = repository.pinnedIds.getProvinceInfo()

}
