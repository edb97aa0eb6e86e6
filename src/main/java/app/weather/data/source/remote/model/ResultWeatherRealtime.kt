package app.weather.data.source.remote.model

import com.google.gson.annotations.SerializedName

/** The weather at a place now, as the weather server gives it: temperature (°C), relative humidity (0..1) and sky. */
data class ResultWeatherRealtime(
    @SerializedName("temperature") val temperature: Double = 0.0,
    @SerializedName("humidity") val humidity: Double = 0.0,
    @SerializedName("skycon") val skycon: String = "",
)
