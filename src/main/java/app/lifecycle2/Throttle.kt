package app.lifecycle2

import android.content.Context
import app.base.util.Logger

/**
 * The restriction policy that tabs, drawer entries and ad loads ask before they show something. There are three
 * checks, asked in this order: the device check, the switch and the region check. Each caller names them its own
 * way (isDeviceBlocked / isRestricted / isPrimaryLimited are the first, and so on), and reports a hit with the
 * number of the place that asked.
 *
 * No restriction is handed to this build, so none of the checks hits.
 */
object Throttle {

    // First check: the device

    @JvmStatic
    fun isDeviceBlocked(context: Context): Boolean = false

    @JvmStatic
    fun isRestricted(context: Context): Boolean = isDeviceBlocked(context)

    @JvmStatic
    fun isPrimaryLimited(context: Context): Boolean = isDeviceBlocked(context)

    @JvmStatic
    fun reportFirstEvent(position: Int) {
        Logger.log("Throttle: device check hit at $position")
    }

    @JvmStatic
    fun reportRestricted(position: Int) = reportFirstEvent(position)

    @JvmStatic
    fun markPrimaryLimited(position: Int) = reportFirstEvent(position)

    // Second check: the switch

    @JvmStatic
    fun isSwitchOn(): Boolean = false

    @JvmStatic
    fun isBlocked(): Boolean = isSwitchOn()

    @JvmStatic
    fun isSecondaryLimited(): Boolean = isSwitchOn()

    @JvmStatic
    fun reportSecondEvent(position: Int) {
        Logger.log("Throttle: switch hit at $position")
    }

    @JvmStatic
    fun reportBlocked(position: Int) = reportSecondEvent(position)

    @JvmStatic
    fun markSecondaryLimited(position: Int) = reportSecondEvent(position)

    // Third check: the region

    @JvmStatic
    fun isRegionBlocked(): Boolean = false

    @JvmStatic
    fun isLimited(): Boolean = isRegionBlocked()

    @JvmStatic
    fun isTertiaryLimited(): Boolean = isRegionBlocked()

    @JvmStatic
    fun reportThirdEvent(position: Int) {
        Logger.log("Throttle: region check hit at $position")
    }

    @JvmStatic
    fun reportLimited(position: Int) = reportThirdEvent(position)

    @JvmStatic
    fun markTertiaryLimited(position: Int) = reportThirdEvent(position)
}
