package core.debug.log.level.state.flags

/** The lowest level that is logged; [isEnabled] tells whether a message of a level is. */
object LogLevel {
    @JvmStatic
    var minLevel: Int = 1

    @JvmStatic
    fun isEnabled(level: Int): Boolean = level >= minLevel
}
