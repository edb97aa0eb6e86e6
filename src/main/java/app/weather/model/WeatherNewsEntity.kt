/*
 * Immutable news item holding a title and its link URL.
 */
package app.weather.model

data class WeatherNewsEntity(val title: String, val url: String)
