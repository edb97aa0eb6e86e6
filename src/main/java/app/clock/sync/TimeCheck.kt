package app.clock.sync

/**
 * A check evaluated against a timestamp.
 */
interface TimeCheck {
    fun matches(time: Long): Boolean
}
