/*
 * Decides whether a timestamp falls on a different calendar day from now, by comparing year and
 * day of year in the default time zone.
 */
package com.mc.cpyr.lib_common.utils

import java.util.Calendar

object TimeUtils {
    /** Whether [time] lies on another day than today. */
    @JvmStatic
    fun isNewDay(time: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
    }
}
