package app.console.props

import app.crypto.text.TextDecoder
import app.lifecycle2.AppProxy
import app.base.util.Logger
import app.util.text.ExpiringValue
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

// TTL cache for the day-window calculation
@JvmField
val withinDayCache = ExpiringValue<Boolean>(
    TimeUnit.HOURS.toMillis(3)
)

fun isWithinDay(): Boolean {
    val result = withinDayCache.get()

    if (result != null) {
        return result
    }

    val installTime: Long = AppProxy.installTimePref().get()
    val currentTime = System.currentTimeMillis()
    val timeWindow = 1000L

    val dayDifference = when {
        installTime < timeWindow || currentTime <= installTime -> {
            0
        }
        else -> {
            val installCalendar = Calendar.getInstance()
            val currentCalendar = Calendar.getInstance()

            installCalendar.timeInMillis = installTime
            currentCalendar.timeInMillis = currentTime

            val installDayOfYear = installCalendar.get(Calendar.DAY_OF_YEAR)
            val currentDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)

            val sameYear = installCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)

            val daysSinceInstall = if (!sameYear) {
                365
            } else {
                if (installDayOfYear == currentDayOfYear) {
                    0
                } else {
                    abs(currentDayOfYear - installDayOfYear)
                }
            }

            Logger.log(TextDecoder.decode(byteArrayOf(), 61) + daysSinceInstall)

            maxOf(0, daysSinceInstall)
        }
    }

    val computedResult = dayDifference < 1

    withinDayCache.set(computedResult)
    return computedResult
}
