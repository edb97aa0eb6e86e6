/*
 * Holds the device level and six timing values as process-wide statics; @JvmStatic lets Java
 * callers read and set them as static members.
 */
package app.lifecycle2.policy

/** The device class and the timing values that [app.lifecycle2.AppProxy] sets at start. */
object ThrottlePolicy {
    @JvmStatic
    var deviceLevel = 0

    /**
     * Each value stays 0 until its setter runs, and the setters store whatever they get, with no
     * range check.
     */
    private var interval = 0L
    private var cooldown = 0L
    private var burst = 0L
    private var retries = 0L
    private var window = 0L
    private var offset = 0L

    @JvmStatic
    fun setInterval(value: Long) { interval = value }

    @JvmStatic
    fun setCooldown(value: Long) { cooldown = value }

    @JvmStatic
    fun setBurst(value: Long) { burst = value }

    @JvmStatic
    fun setRetries(value: Long) { retries = value }

    @JvmStatic
    fun setWindow(value: Long) { window = value }

    @JvmStatic
    fun setOffset(value: Long) { offset = value }
}
