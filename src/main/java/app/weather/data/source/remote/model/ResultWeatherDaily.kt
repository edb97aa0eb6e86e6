package app.weather.data.source.remote.model

import com.google.gson.annotations.SerializedName

/** The daily forecast at a place, as the weather server gives it: one entry a day from today on. */
data class ResultWeatherDaily(
    @SerializedName("daily") val daily: List<Day> = emptyList(),
    @SerializedName("life_index") val lifeIndex: LifeIndex? = null,
) {
    /** The life indices, one entry a day in the order of [daily]: each its description. */
    data class LifeIndex(
        @SerializedName("ultraviolet") val ultraviolet: List<Index> = emptyList(),
        @SerializedName("carWashing") val carWashing: List<Index> = emptyList(),
        @SerializedName("dressing") val dressing: List<Index> = emptyList(),
        @SerializedName("comfort") val comfort: List<Index> = emptyList(),
        @SerializedName("coldRisk") val coldRisk: List<Index> = emptyList(),
    )

    data class Index(@SerializedName("desc") val desc: String = "")

    /** One day: its date ("yyyy-MM-dd"), lowest and highest temperature (°C) and sky. */
    data class Day(
        @SerializedName("date") val date: String = "",
        @SerializedName("min") val min: Double = 0.0,
        @SerializedName("max") val max: Double = 0.0,
        @SerializedName("skycon") val skycon: String = "",
    )
}
