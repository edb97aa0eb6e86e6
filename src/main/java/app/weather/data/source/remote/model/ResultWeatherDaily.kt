package app.weather.data.source.remote.model

import com.google.gson.annotations.SerializedName

/** The daily forecast at a place, as the weather server gives it: one entry a day from today on. */
data class ResultWeatherDaily(
    @SerializedName("daily") val daily: List<Day> = emptyList(),
) {
    /** One day: its date ("yyyy-MM-dd"), lowest and highest temperature (°C) and sky. */
    data class Day(
        @SerializedName("date") val date: String = "",
        @SerializedName("min") val min: Double = 0.0,
        @SerializedName("max") val max: Double = 0.0,
        @SerializedName("skycon") val skycon: String = "",
    )
}
