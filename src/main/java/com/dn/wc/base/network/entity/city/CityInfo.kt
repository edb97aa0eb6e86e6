package com.dn.wc.base.network.entity.city

/** A city: its area code, names and place (longitude and latitude as text; "" when not known). */
class CityInfo {
    var cityCode: String = ""
    var cityName: String = ""
    var provinceName: String = ""
    var latitude: String = ""
    var longitude: String = ""

    /** The name shown for the city. */
    val name: String get() = cityName

    /** The area code (adcode) of the city. */
    val adCodeAmap: String get() = cityCode

    fun hasLocation(): Boolean = latitude.isNotEmpty() && longitude.isNotEmpty()

    override fun toString(): String = "CityInfo($cityCode, $cityName, $longitude,$latitude)"
}
