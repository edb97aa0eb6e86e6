package app.weather.data.source.remote.model

import com.google.gson.annotations.SerializedName

/** The rain outlook of the next hours at a place, as the weather server gives it. */
data class ResultWeatherMinutely(
    @SerializedName("description") val description: String = "",
)
