package com.weather.app.main.ui.home.widget.weather.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weather.app.main.ui.databinding.LayoutWeatherBinding

/** A card with the weather: its icon and temperature (layout layout_weather, bound in [mBinding]). */
class WeatherCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mBinding: Any = LayoutWeatherBinding.inflate(LayoutInflater.from(context), this, true)
}
