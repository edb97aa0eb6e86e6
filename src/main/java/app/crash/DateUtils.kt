/*
 * Counts calendar days between a given millisecond timestamp and the current time, using the
 * default Calendar's time zone and day-of-year fields.
 */
package app.crash

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder

/**
 * 日期时间工具类.
 */
object DateUtils {
    init {
        // 初始化时解码字符串（结果未使用）
        ByteStringDecoder.decode(byteArrayOf(), 142)
        StringDecoder.decode(byteArrayOf(), 245)
        ByteStringDecoder.decode(byteArrayOf(), 190)
        ByteStringDecoder.decode(byteArrayOf(), 153)
        StringDecoder.decode(byteArrayOf(), 117)
        ByteStringDecoder.decode(byteArrayOf(), 218)
    }

    /**
     * 获取指定时间与当前时间相隔天数.
     * @param timeMs 指定时间（毫秒）
     * @return 相差天数.
     */
    fun getDaysBetween(timeMs: Long): Int {
        var startTime = timeMs
        var endTime = Date().time
        // Swapping makes the argument order irrelevant, so a future timestamp gives the same
        // non-negative count as a past one.
        if (startTime >= endTime) {
            val c = startTime
            startTime = endTime
            endTime = c
        }
        // Days are counted by calendar date, not by elapsed 24-hour spans: 23:00 one day to 01:00
        // the next gives 1.
        val fromCal = Calendar.getInstance()
        val toCal = Calendar.getInstance()
        fromCal.setTimeInMillis(startTime)
        toCal.setTimeInMillis(endTime)
        val fromYear: Int = fromCal.get(Calendar.YEAR)
        val toYear: Int = toCal.get(Calendar.YEAR)
        var days = 0
        // Across years, the count is the rest of the first year, plus every full year in between,
        // plus the day of the last year. For example, Dec 30 2023 (day 364 of 365) to Jan 2 2024
        // (day 2) gives 365 - 364 + 2 = 3.
        if (toYear > fromYear) {
            val fromDay: Int = fromCal.get(Calendar.DAY_OF_YEAR)
            val toDay: Int = toCal.get(Calendar.DAY_OF_YEAR)
            for (i in fromYear..toYear) {
                if (i == fromYear) {
                    val datac = GregorianCalendar()
                    days += if (datac.isLeapYear(fromYear)) {
                        366 - fromDay
                    } else {
                        365 - fromDay
                    }
                } else if (i == toYear) {
                    days += toDay
                } else {
                    val datac = GregorianCalendar()
                    days += if (datac.isLeapYear(i)) {
                        366
                    } else {
                        365
                    }
                }
            }
        } else if (toYear == fromYear) {
            // Within one year, the count is just the difference of the day-of-year values.
            days = toCal.get(Calendar.DAY_OF_YEAR) - fromCal.get(Calendar.DAY_OF_YEAR)
        }
        return days
    }
}
