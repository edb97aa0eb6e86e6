/*
 * Holds one weather reading or forecast slot, both for display and for Gson storage under short
 * JSON keys. Callers fill it through the setter methods. Text values land in the serialized
 * fields, while the numeric temperatures and AQI go into transient private fields that Gson skips
 * and only the matching getters read. The transient calendar drives getWeekday and getDayText,
 * which caches its first non-empty label, and isToday reads that label. equals and hashCode share
 * one field list that includes the derived day text, so calling them can fill the cache and the
 * today flag.
 */
package app.weather.display

import app.weather.common.base.model.SkyconType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.google.gson.annotations.SerializedName

class WeatherDisplayWrap {

    /**
     * Gson writes each serialized field under the short key in its annotation, not under the
     * property name. tempLv, tempHighLv and tempLowLv are serialized and printed by toString but
     * are not compared in equals or hashCode.
     */
    @field:SerializedName("tlv")
    var tempLv = 0 //温度等级

    @field:SerializedName("thlv")
    var tempHighLv = 0 //最高温度等级

    @field:SerializedName("t")
    var temperature: CharSequence = "" //温度

    @field:SerializedName("tllv")
    var tempLowLv = 0 //最低温度等级

    @field:SerializedName("tl")
    var temperatureLow: CharSequence = "" //日最低气温
    @field:SerializedName("th")
    var temperatureHigh: CharSequence = "" //日最高气温
    @field:SerializedName("wc")
    var weatherCode: CharSequence = "" //天气编号
    @field:SerializedName("wn")
    var weatherName: CharSequence = "" //天气名称
    /**
     * Gson skips transient fields, so after deserialization this keeps its initializer 0. It also
     * takes no part in equals or hashCode.
     */
    @Transient
    var weatherIcon = 0 //天气图标
    /**
     * The night code and name are filled by setNightSkycon and setNightSkyconType and serialized,
     * but neither equals, hashCode nor toString includes them.
     */
    @field:SerializedName("wcn")
    var weatherCodeNight: CharSequence = "" //晚间天气编号
    @field:SerializedName("wnn")
    var weatherNameNight: CharSequence = "" //晚间天气名称
    @field:SerializedName("hu")
    var humidity: CharSequence = "" //湿度
    @field:SerializedName("pr")
    var pressure: CharSequence = "" //气压
    @field:SerializedName("wd")
    var windDirect: CharSequence = "" //风向
    @field:SerializedName("wi")
    var wind: CharSequence = "" //风力

    @field:SerializedName("wlv")
    var windLv = 0

    @field:SerializedName("uv")
    var uv: CharSequence = "" //紫外线等级

    @field:SerializedName("aqilv")
    var airQualityLv = 0 //空气质量等级

    @field:SerializedName("aqi")
    var airQuality: CharSequence = "" //<空气质量文字

    @field:SerializedName("vis")
    var visibility: CharSequence = "" //<能见度

    @field:SerializedName("srt")
    var sunRiseTime: CharSequence = "" //日出时间

    @field:SerializedName("sst")
    var sunSetTime: CharSequence = "" //日落时间

    /**
     * This is read-only with no setter and no SerializedName, so Gson uses the field name as its
     * key. It is still compared in equals and hashCode.
     */
    val futureAlert: CharSequence = "" //预警信息

    @field:SerializedName("h")
    var hour: CharSequence = "" //时

    @Transient
    var date: java.util.Date? = null //日期描述

    /**
     * This is the only input to getWeekday and getDayText. Being transient, it is lost in a Gson
     * round trip together with the cached day text, so both methods return "" until a calendar is
     * set again.
     */
    @Transient
    var calendar: Calendar? = null

    @field:SerializedName("d")
    var day: CharSequence = "" //天

    @field:SerializedName("d")
    var dayDescription: CharSequence = "" //描述

    @field:SerializedName("lifeLv")
    var comfortLv: CharSequence = "" //舒适度描述

    @field:SerializedName("coldLv")
    var coldLv: CharSequence = "" //预防感冒等级

    @field:SerializedName("carWashingLv")
    var carWashingLv: CharSequence = ""// 洗车建议

    @field:SerializedName("dressingLv")
    var dressingLv: CharSequence = "" //穿衣描述

    // What WeatherMapper sets and reads: the values as numbers, the texts into the fields above.
    @Transient
    private var temperatureValue = 0
    /**
     * These plain numbers are kept beside their display texts. Only the get methods below read
     * them, and they take no part in equals, hashCode or toString.
     */
    @Transient
    private var maxTemperatureValue = 0
    @Transient
    private var minTemperatureValue = 0
    @Transient
    private var aqiValue = 0
    @Transient
    private var windSpeed: CharSequence = "" //风速
    @Transient
    var dayTitle: CharSequence = "" //日期标题（今天、明天、后天或星期）

    /**
     * Each setter writes exactly one field with no parsing or validation: the Int setters fill the
     * transient numbers, and the String setters fill the serialized texts.
     */
    fun setDateText(text: String) { day = text }
    fun setSkycon(code: String) { weatherCode = code }
    /**
     * A null type clears the name to "" rather than keeping the previous value.
     */
    fun setSkyconType(type: SkyconType?) { weatherName = type?.text ?: "" }
    fun setNightSkycon(code: String) { weatherCodeNight = code }
    fun setNightSkyconType(type: SkyconType?) { weatherNameNight = type?.text ?: "" }
    fun setTemperature(value: Int) { temperatureValue = value }
    fun getTemperature(): Int = temperatureValue
    fun setTemperatureText(text: String) { temperature = text }
    fun setMaxTemperature(value: Int) { maxTemperatureValue = value }
    fun getMaxTemperature(): Int = maxTemperatureValue
    fun setMinTemperature(value: Int) { minTemperatureValue = value }
    fun getMinTemperature(): Int = minTemperatureValue
    fun setMaxTemperatureText(text: String) { temperatureHigh = text }
    fun setMinTemperatureText(text: String) { temperatureLow = text }
    fun setHumidityText(text: String) { humidity = text }
    fun setPressureText(text: String) { pressure = text }
    fun setWindDirection(text: String) { windDirect = text }
    fun setWindScale(text: String) { wind = text }
    fun setWindSpeed(text: String) { windSpeed = text }
    fun setVisibilityText(text: String) { visibility = text }
    fun setAqi(value: Int) { aqiValue = value }
    fun getAqi(): Int = aqiValue
    fun setAqiLevel(text: String) { airQuality = text }
    fun setComfort(text: String) { comfortLv = text }
    fun setUltraviolet(text: String) { uv = text }
    fun setCarWashing(text: String) { carWashingLv = text }
    fun setDressing(text: String) { dressingLv = text }
    fun setColdRisk(text: String) { coldLv = text }
    fun setSunrise(time: String) { sunRiseTime = time }
    fun setSunset(time: String) { sunSetTime = time }
    fun setHourText(text: String) { hour = text }

    /** The weekday of [calendar] ("周一".."周日"); "" without one. */
    fun getWeekday(): String = calendar?.let { SimpleDateFormat("EEE", Locale.CHINA).format(it.time) } ?: ""

    /**
     * This is overwritten on every isToday call, including the calls made from equals and
     * hashCode. Before any such call it reads false.
     */
    @Transient
    var today = false
    @Transient
    private var cachedDayText = ""

    /**
     * 返回日期文字，首次调用时由 calendar 生成并缓存
     * @return String
     */
    fun getDayText(): String {
        // The cache is filled only once a calendar exists and the formatter yields non-empty text.
        // After that, later changes to calendar are not reflected. If the formatter returns "", it
        // runs again on the next call.
        if (cachedDayText.isEmpty() && calendar != null) {
            cachedDayText =
                CalendarFormatter.format(calendar!!, true)
        }
        return cachedDayText
    }

    /**
     * Returns true for the labels for today, tomorrow and the day after tomorrow. For example, a
     * calendar formatted as 明天 gives true, and a weekday label gives false. Each call also stores
     * the result in today.
     */
    fun isToday(): Boolean {
        today = when (getDayText()) {
            "今天" -> true
            "明天" -> true
            "后天" -> true
            else -> false
        }
        return today
    }

    /**
     * Compares the display texts, the wind and air-quality levels, the alert, date, calendar and
     * day labels. Temperature levels, icon, night weather, dayDescription, dayTitle and the
     * numeric values are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeatherDisplayWrap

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
        // Calling this on both objects may format and cache their day text, and it resets their
        // today flags as a side effect.
        if (getDayText() != other.getDayText()) return false
        if (isToday() != other.isToday()) return false
        if (carWashingLv != other.carWashingLv) return false
        if (dressingLv != other.dressingLv) return false

        return true
    }

    /**
     * Mirrors equals field for field in the same order, multiplying by 31 at each step, so equal
     * objects hash alike. The Int levels are added directly, and a null date or calendar adds 0.
     */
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
        result = 31 * result + getDayText().hashCode()
        result = 31 * result + isToday().hashCode()
        result = 31 * result + carWashingLv.hashCode()
        result = 31 * result + dressingLv.hashCode()
        return result
    }

    /**
     * Prints the temperature levels and icon that equals ignores. It omits the night weather,
     * dayTitle, the cached day text and the numeric values.
     */
    override fun toString(): String {
        return "WeatherDisplayWrap(tempLv=$tempLv, tempHighLv=$tempHighLv, tempLowLv=$tempLowLv, temperature=$temperature, temperatureLow=$temperatureLow, temperatureHigh=$temperatureHigh, weatherCode=$weatherCode, weatherName=$weatherName, weatherIcon=$weatherIcon, humidity=$humidity, pressure=$pressure, windDirect=$windDirect, wind=$wind, windLv=$windLv, uv=$uv, airQualityLv=$airQualityLv, airQuality=$airQuality, visibility=$visibility, sunRiseTime=$sunRiseTime, sunSetTime=$sunSetTime, futureAlert=$futureAlert, date=$date, calender=$calendar, hour=$hour, day=$day, comfortLv=$comfortLv, coldLv=$coldLv, carWashingLv=$carWashingLv, dressingLv=$dressingLv)"
    }

}
