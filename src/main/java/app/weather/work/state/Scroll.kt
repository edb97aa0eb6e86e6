/*
 * Scroll state holding a fixed alpha value and two mutable flags.
 */
package app.weather.work.state

data class Scroll(
    val alpha: Float,
    var isBlack: Boolean,
    var isWrite: Boolean,
)
