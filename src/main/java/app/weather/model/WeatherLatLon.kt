/*
 * Mutable coordinate pair; longitude is the first constructor parameter, before latitude.
 */
package app.weather.model

data class WeatherLatLon(var longitude: Double, var latitude: Double)
