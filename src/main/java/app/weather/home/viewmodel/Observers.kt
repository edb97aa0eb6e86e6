package app.weather.home.viewmodel

import app.base.util.log.L
import app.weather.display.HourlyForecast
import app.weather.display.WeatherDisplayWrap2
import com.dn.common.core.data.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

/** Logs the realtime answer as it arrives, before it is handed to the page. */
class RealtimeProcessor(private val viewModel: WeatherViewModel) : Consumer<Resource<WeatherDisplayWrap2>> {
    override fun accept(t: Resource<WeatherDisplayWrap2>) {
        L.d("realtime: $t")
    }
}

/** Logs the hourly answer as it arrives, before it is handed to the page. */
class HourlyProcessor(private val viewModel: WeatherViewModel) : Consumer<Resource<HourlyForecast>> {
    override fun accept(t: Resource<HourlyForecast>) {
        L.d("hourly: ${t.data?.list?.size} hours, ${t.message}")
    }
}

/** Shows the weather now, when it loaded. */
class RealtimeObserver(private val viewModel: WeatherViewModel) : (Resource<WeatherDisplayWrap2>) -> Unit {
    override fun invoke(t: Resource<WeatherDisplayWrap2>) {
        t.data?.takeIf { t.isSuccess() }?.let { viewModel.environmentData.value = it }
    }
}

/** Shows the hourly forecast, when it loaded. */
class HourlyObserver(private val viewModel: WeatherViewModel) : (Resource<HourlyForecast>) -> Unit {
    override fun invoke(t: Resource<HourlyForecast>) {
        t.data?.takeIf { t.isSuccess() }?.let { viewModel.detailData.value = it }
    }
}

/** Shows the fifteen-day forecast, when it loaded. */
class FifteenDayObserver(private val viewModel: WeatherViewModel) : (Resource<HourlyForecast>) -> Unit {
    override fun invoke(t: Resource<HourlyForecast>) {
        t.data?.takeIf { t.isSuccess() }?.let { viewModel.fifteenDayData.value = it }
    }
}

/** Shows the rain outlook of the next hours. */
class MinutelyObserver(private val viewModel: WeatherViewModel) : (String) -> Unit {
    override fun invoke(t: String) {
        viewModel.minutelyData.value = t
    }
}
