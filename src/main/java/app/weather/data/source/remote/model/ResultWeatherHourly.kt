package app.weather.data.source.remote.model

import com.google.gson.annotations.SerializedName

/** The hourly forecast at a place, as the weather server gives it: one entry an hour from now on, and its description. */
data class ResultWeatherHourly(
    @SerializedName("hourly") val hourly: List<Hour> = emptyList(),
    @SerializedName("description") val description: String = "",
) {
    /** One hour: its start ("yyyy-MM-dd'T'HH:mm"), temperature (°C) and sky. */
    data class Hour(
        @SerializedName("datetime") val datetime: String = "",
        @SerializedName("temperature") val temperature: Double = 0.0,
        @SerializedName("skycon") val skycon: String = "",
    )
}
