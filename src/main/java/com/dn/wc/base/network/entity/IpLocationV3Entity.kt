package com.dn.wc.base.network.entity

import com.google.gson.annotations.SerializedName

/** The city that the device's IP address is in, as the weather server's location service gives it. */
data class IpLocationV3Entity(
    @SerializedName("cityCode") val cityCode: String = "",
    @SerializedName("cityName") val cityName: String = "",
    @SerializedName("provinceName") val provinceName: String = "",
    @SerializedName("location") val location: Point = Point(),
) {
    data class Point(
        @SerializedName("longitude") val longitude: Double = 0.0,
        @SerializedName("latitude") val latitude: Double = 0.0,
    )
}
