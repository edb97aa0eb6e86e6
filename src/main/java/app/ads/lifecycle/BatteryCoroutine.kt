/*
 * Registers the battery level listener with the battery monitor's listener set.
 */
package app.ads.lifecycle

suspend fun BatteryCoroutine() {
    BatteryMonitor.listeners.register(BatteryMonitor.levelListener)
}
