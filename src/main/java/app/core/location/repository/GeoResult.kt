package app.core.location.repository

import com.google.gson.annotations.SerializedName

/** The place of an area code (adcode), as the weather server's location service gives it. */
data class GeoResult(
    @SerializedName("longitude") val longitude: String = "",
    @SerializedName("latitude") val latitude: String = "",
)
