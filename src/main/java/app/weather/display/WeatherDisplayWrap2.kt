/*
 * Holds one weather reading for display: current values and levels, sun times, forecast hour and
 * day labels, and life-index levels. Serialized fields carry short Gson keys, and transient fields
 * stay out of JSON. dateText and calendarDateText fill themselves on first read and keep that
 * value until set back to empty. relativeDay is worked out from dayName on every read. equals and
 * hashCode cover one fixed field set that includes those derived properties, so setting calendar
 * or dayName can change their results.
 */
package app.weather.display

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * As a data class, copy and the component functions use only constructor properties, so a copy
 * starts with dateText, calendarDateText, weatherIcon and dayName at their defaults; the explicit
 * equals, hashCode and toString below replace the generated ones.
 */
data class WeatherDisplayWrap2(
    @field:SerializedName("tlv")
    var tempLv: Int = 0,
    @field:SerializedName("thlv")
    var tempHighLv: Int = 0,
    @field:SerializedName("tllv")
    var tempLowLv: Int = 0,
    @field:SerializedName("t")
    var temperature: CharSequence = "",
    @field:SerializedName("tl")
    var temperatureLow: CharSequence = "",
    @field:SerializedName("th")
    var temperatureHigh: CharSequence = "",
    @field:SerializedName("wc")
    var weatherCode: CharSequence = "",
    @field:SerializedName("wn")
    var weatherName: CharSequence = "",
    @field:SerializedName("hu")
    var humidity: CharSequence = "",
    @field:SerializedName("pr")
    var pressure: CharSequence = "",
    @field:SerializedName("wd")
    var windDirect: CharSequence = "",
    @field:SerializedName("wi")
    var wind: CharSequence = "",
    @field:SerializedName("wlv")
    var windLv: Int = 0,
    @field:SerializedName("uv")
    var uv: CharSequence = "",
    @field:SerializedName("aqilv")
    var airQualityLv: Int = 0,
    @field:SerializedName("aqi")
    var airQuality: CharSequence = "",
    @field:SerializedName("vis")
    var visibility: CharSequence = "",
    @field:SerializedName("srt")
    var sunRiseTime: CharSequence = "",
    @field:SerializedName("sst")
    var sunSetTime: CharSequence = "",
    @Transient
    var futureAlert: CharSequence = "",
    @field:SerializedName(value = "h")
    var hour: CharSequence = "",
    @field:SerializedName(value = "d")
    var day: CharSequence = "",
    @field:SerializedName(value = "lifeLv")
    var comfortLv: CharSequence = "",
    @field:SerializedName("coldLv")
    var coldLv: CharSequence = "",
    @field:SerializedName("carWashingLv")
    var carWashingLv: CharSequence = "",
    @field:SerializedName("dressingLv")
    var dressingLv: CharSequence = "",
    @Transient
    var date: Date? = null,
    @Transient
    var calendar: Calendar? = null
) {
    // Falls back to today's date when no text was set
    @Transient
    var dateText: CharSequence = ""
        get() {
            // The first formatted value is cached in the backing field, so it does not follow the
            // clock past midnight; assigning an empty text makes the next read format the current
            // time again. E gives the weekday name in the default locale.
            if (field.isEmpty()) {
                val sdf = SimpleDateFormat("yyyy年MM月dd日 E")
                val cal = Calendar.getInstance()
                field = sdf.format(cal.time)
            }
            return field
        }

    // Lazily formatted from the calendar once one is set
    @Transient
    var calendarDateText: String = ""
        get() {
            // With no calendar the field stays empty and each read tries again; once formatted,
            // later changes to calendar are not reflected until the text is set back to empty.
            if (field.isEmpty()) {
                val calendar1 = calendar
                if (calendar1 != null) {
                    field = CalendarFormatter.format(calendar1, false)
                }
            }
            return field
        }

    // Left out of equals and hashCode, but printed by toString.
    @Transient
    var weatherIcon: Int = 0

    // Read only by the relativeDay getter, so equality sees it just through that flag.
    @Transient
    var dayName: String = ""

    @Transient
    var relativeDay: Boolean = false
        get() {
            // Recomputed on every read, so any value assigned to relativeDay is overwritten:
            // dayName "明天" reads as true, while an empty or any other dayName reads as false.
            field = when (dayName) {
                "今天", "后天", "明天" -> true
                else -> false
            }
            return field
        }

    /** Takes the low and high of the forecast's first day (none: left as they are). */
    fun setTempLowLv(forecast: HourlyForecast?) {
        // A null forecast, a null list or an empty list each end the call here; the Int level
        // fields are never touched by this method.
        val today = forecast?.list?.firstOrNull() ?: return
        temperatureLow = today.temperatureLow
        temperatureHigh = today.temperatureHigh
    }

    /** This display itself, as its observers hand it on. */
    val data: WeatherDisplayWrap2 get() = this

    // tempLv, tempHighLv, tempLowLv, weatherIcon, dayName and dateText take no part in this
    // comparison. Reading calendarDateText below runs its getter, so comparing can fill that text
    // as a side effect.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WeatherDisplayWrap2
        if (temperature != other.temperature) return false
        if (temperatureLow != other.temperatureLow) return false
        if (temperatureHigh != other.temperatureHigh) return false
        if (weatherCode != other.weatherCode) return false
        if (weatherName != other.weatherName) return false
        if (humidity != other.humidity) return false
        if (pressure != other.pressure) return false
        if (windDirect != other.windDirect) return false
        if (wind != other.wind) return false
        if (windLv != other.windLv) return false
        if (uv != other.uv) return false
        if (airQualityLv != other.airQualityLv) return false
        if (airQuality != other.airQuality) return false
        if (visibility != other.visibility) return false
        if (sunRiseTime != other.sunRiseTime) return false
        if (sunSetTime != other.sunSetTime) return false
        if (futureAlert != other.futureAlert) return false
        if (date != other.date) return false
        if (calendar != other.calendar) return false
        if (hour != other.hour) return false
        if (day != other.day) return false
        if (comfortLv != other.comfortLv) return false
        if (coldLv != other.coldLv) return false
        if (calendarDateText != other.calendarDateText) return false
        if (relativeDay != other.relativeDay) return false
        if (carWashingLv != other.carWashingLv) return false
        return dressingLv == other.dressingLv
    }

    // Mixes exactly the fields equals compares, in the same order, multiplying by 31 before adding
    // each one. The Int levels are added as they are, and a null date or calendar adds 0. All
    // inputs are mutable, so the hash changes when they change, including when a calendar is first
    // set.
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + temperatureLow.hashCode()
        result = 31 * result + temperatureHigh.hashCode()
        result = 31 * result + weatherCode.hashCode()
        result = 31 * result + weatherName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + windDirect.hashCode()
        result = 31 * result + wind.hashCode()
        result = 31 * result + windLv
        result = 31 * result + uv.hashCode()
        result = 31 * result + airQualityLv
        result = 31 * result + airQuality.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunRiseTime.hashCode()
        result = 31 * result + sunSetTime.hashCode()
        result = 31 * result + futureAlert.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + hour.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + comfortLv.hashCode()
        result = 31 * result + coldLv.hashCode()
        result = 31 * result + calendarDateText.hashCode()
        result = 31 * result + relativeDay.hashCode()
        result = 31 * result + carWashingLv.hashCode()
        result = 31 * result + dressingLv.hashCode()
        return result
    }

    // Prints the constructor values and weatherIcon under the labels written here, but not
    // dateText, calendarDateText, dayName or relativeDay, so printing never runs their getters.
    override fun toString(): String =
        "WeatherDisplayWrap(tempLv=$tempLv, tempHighLv=$tempHighLv, tempLowLv=$tempLowLv, " +
            "temperature=$temperature, temperatureLow=$temperatureLow, temperatureHigh=$temperatureHigh, " +
            "weatherCode=$weatherCode, weatherName=$weatherName, weatherIcon=$weatherIcon, " +
            "humidity=$humidity, pressure=$pressure, windDirect=$windDirect, wind=$wind, " +
            "windLv=$windLv, uv=$uv, airQualityLv=$airQualityLv, airQuality=$airQuality, " +
            "visibility=$visibility, sunRiseTime=$sunRiseTime, sunSetTime=$sunSetTime, " +
            "futureAlert=$futureAlert, date=$date, calender=$calendar, hour=$hour, day=$day, " +
            "comfortLv=$comfortLv, coldLv=$coldLv, carWashingLv=$carWashingLv, dressingLv=$dressingLv)"
}
