/*
 * One callback type renders a weather response into a weather card's bound views, picking its
 * behaviour from kind. Kind 0 parses the data as current weather, shows the icon and temperature
 * views and sets the mapped icon. Kind 1 parses the data as a forecast and writes a temperature
 * range as text. Both do nothing when the response type is empty, the data is null or empty, or
 * parsing returns null. The binding must be a WeatherCardView whose mBinding is a
 * LayoutWeatherBinding, or the casts throw.
 */
package unnamed

import android.view.View

import kotlin.jvm.internal.Lambda

import com.weather.app.main.ui.databinding.LayoutWeatherBinding
import com.weather.app.main.ui.home.widget.weather.card.WeatherCardView
import com.weather.base.lib.network.model.WeatherResponse
import com.weather.forecast.core.model.entity.bean.WeatherForecast
import com.weather.forecast.core.model.entity.bean.WeatherNow
import app.weather.display.SkyIconMapper as WeatherIcons
import com.weather.forecast.core.util.format.toTemperatureRange
import util.json.JsonHelper as JsonConverter

class WeatherUpdateLambda(
    @JvmField val kind: Int,
    @JvmField val binding: Any,
) : Lambda<Unit>(1),
    (WeatherResponse) -> Unit {
    override fun invoke(response: WeatherResponse): Unit {
        // Any kind other than 0 or 1 throws NullPointerException.
        return when (kind) {
            0 -> invoke0(response)
            1 -> invoke1(response)
            else -> throw NullPointerException()
        }
    }

    // 显示天气图标
    private fun invoke0(response: WeatherResponse): Unit {
        if (response.type.length > 0 && !response.data.isNullOrEmpty()) {
            JsonConverter.fromJson(response.data, WeatherNow::class.java)?.let { weather ->
                ((binding as WeatherCardView).mBinding as LayoutWeatherBinding)
                    .weatherIcon
                    .visibility = View.VISIBLE

                ((binding as WeatherCardView).mBinding as LayoutWeatherBinding)
                    .temperature
                    .visibility = View.VISIBLE

                ((binding as WeatherCardView).mBinding as LayoutWeatherBinding)
                    .weatherIcon
                    .setImageResource(
                        WeatherIcons.iconFor(weather.iconCode())
                    )
            }
        }
        return Unit
    }

    // 显示温度范围
    private fun invoke1(response: WeatherResponse): Unit {
        if (response.type.length > 0 && !response.data.isNullOrEmpty()) {
            JsonConverter.fromJson(response.data, WeatherForecast::class.java)?.let { weather ->
                val range = weather.temperatures()
                    ?.map {
                        (it.value()!! as Number)
                            .toFloat()
                            .toInt()
                    }?.toTemperatureRange()
                ((binding as WeatherCardView).mBinding as LayoutWeatherBinding)
                    .temperature
                    .text = "${range?.first}~${range?.second}°"
            }
        }
        return Unit
    }
}
