package app.core.weather

import app.base.kv.KvRecord
import app.weather.data.source.remote.repository.weather.WeatherRepository
import com.dn.common.core.storage.kv.KvLite
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

/**
 * The rain outlook of the next hours at a place: the kept one ([KvRecord] under "api:weather:minutely:<adcode>")
 * when there is one, else asked of the weather server and kept. Nothing is handed on when the request fails.
 */
class MinutelyLoader(
    private val longitude: String,
    private val latitude: String,
    private val adCode: String,
) : Function<KvRecord, ObservableSource<String>> {

    override fun apply(record: KvRecord): ObservableSource<String> {
        if (record.value.isNotEmpty()) return Observable.just(record.value)
        return rxSingle(Dispatchers.IO) {
            WeatherRepository.getInstance().getResponseWeatherMinutely("$longitude,$latitude").result!!.description
        }
            .doOnSuccess { KvLite.put("api:weather:minutely:$adCode", it) }
            .toObservable()
            .onErrorResumeNext { Observable.empty() }
    }
}
