/*
 * Converts raw realtime, hourly and daily weather responses into display wraps holding rounded
 * numbers and ready-made text. The forecast mappers walk the response's per-day or per-hour lists
 * in parallel with one shared index, so every list they read must be at least as long as the
 * skycon list that sets the count. Date strings go through one shared SimpleDateFormat inside
 * synchronized blocks. mapDaily reuses buildPeriod to add a daytime and a nighttime wrap for each
 * day. Wind, AQI and comfort text come from WeatherTextHelper.
 */
package app.weather.display

import app.weather.common.base.data.remote.response.DailyResponse
import app.weather.common.base.data.remote.response.HourlyResponse
import app.weather.common.base.data.remote.response.RealtimeResponse
import app.weather.common.base.model.SkyconType
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * 天气数据转换器 —— 把原始数据模型转换为界面可直接使用的展示 Wrap 对象
 */
class WeatherMapper {

    /**
     * Keeps at most one fraction digit and drops a trailing zero, so 101.325 becomes "101.3" and
     * 100.0 becomes "100".
     */
    val decimalFormat = DecimalFormat("#.#")
    /**
     * Expects the date, a literal T, hour and minute, then a numeric zone offset such as +0800.
     * Input that does not match makes parse throw ParseException.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
    /**
     * Produces the short month/day label used as dateText in the forecast lists, in the default
     * time zone.
     */
    val dayShortDateFormat = SimpleDateFormat("MM/dd")

    // ---- 映射某一天的白天/夜间时段 ----
    @Throws(ParseException::class)
    fun buildPeriod(raw: DailyResponse, daytime: Boolean, index: Int): WeatherDisplayWrap {
        // Both period lists are required: a null list throws at the non-null assertion, and index
        // must lie within the chosen list.
        val list = if (daytime) raw.getSkyconDaytime()!! else raw.getSkyconNighttime()!!
        val wrap = WeatherDisplayWrap()
        val timed = list[index]
        wrap.setDateText(timed.getDate())
        // SimpleDateFormat keeps mutable parsing state and this instance is shared by every
        // mapping method, so each parse and format holds its lock.
        val date = synchronized(dateFormat) { dateFormat.parse(timed.getDate()) }
        wrap.date = date
        wrap.calendar = Calendar.getInstance().also { it.timeInMillis = wrap.date!!.time }
        wrap.setSkycon(timed.getValue()!!)
        wrap.setSkyconType(SkyconType.fromValue(timed.getValue()!!))
        return wrap
    }

    // ---- 映射当前实况天气到展示 Wrap ----
    fun mapCurrent(raw: RealtimeResponse): WeatherDisplayWrap {
        val wrap = WeatherDisplayWrap()

        // roundToInt rounds half up, so 23.5 becomes 24 and -0.5 becomes 0. The text is then built
        // from the rounded value.
        wrap.setTemperature(raw.getTemperature().roundToInt())
        wrap.setTemperatureText(wrap.getTemperature().toString())
        wrap.setSkycon(raw.getSkycon())
        wrap.setSkyconType(raw.getSkyconType())

        // 湿度
        wrap.setHumidityText((raw.getHumidity() * 100).roundToInt().toString() + "%")

        // 气压（kPa）
        wrap.setPressureText(decimalFormat.format(raw.getPressure() / 1000f) + "kPa")

        // 风向/风力/风速
        wrap.setWindDirection(WeatherTextHelper.windDirectionText(raw.getWind().getDirection()))
        // Scale and speed text are both derived from the same raw speed value.
        wrap.setWindScale(WeatherTextHelper.windScaleText(raw.getWind().getSpeed()))
        wrap.setWindSpeed(WeatherTextHelper.windSpeedText(raw.getWind().getSpeed()))

        // The raw visibility number is shown as is, with no unit appended.
        wrap.setVisibilityText(raw.getVisibility().toString())

        // AQI 指数
        val aqi = raw.getAirQuality().getAqi()
        // A missing AQI becomes 0, so its level text is the same as for a real reading of 0.
        wrap.setAqi(if (aqi != null) aqi.getValue().roundToInt() else 0)
        wrap.setAqiLevel(WeatherTextHelper.aqiLevelText(wrap.getAqi()))

        // 舒适度等级（下标越界时取最近的一项）
        val comfortIndex = raw.getLifeIndex().getComfort().getIndex()
        // The comfort index is clamped into the levels range: with 5 levels, index 7 maps to 4 and
        // index -2 maps to 0.
        val levels = WeatherTextHelper.comfortLevels
        wrap.setComfort(levels[
            if (comfortIndex >= 0) (if (comfortIndex >= levels.size) levels.lastIndex else comfortIndex) else 0
        ])

        // 其余生活指数描述
        wrap.setUltraviolet(raw.getLifeIndex().getUltraviolet().getDesc() ?: "")
        // A null description becomes an empty string.
        wrap.setCarWashing(raw.getLifeIndex().getCarWashing().getDesc() ?: "")
        wrap.setDressing(raw.getLifeIndex().getDressing().getDesc() ?: "")
        wrap.setColdRisk(raw.getLifeIndex().getColdRisk().getDesc() ?: "")

        return wrap
    }

    // ---- 映射逐日预报列表 ----
    fun mapForecast(raw: DailyResponse): List<DailyForecastWrap> {
        val forecastList = ArrayList<DailyForecastWrap>()
        // The day count comes from the skycon list alone. A null skycon list gives zero days and
        // an empty result.
        val dayCount = raw.getSkycon()?.size ?: 0

        for (idx in 0 until dayCount) {
            val item = DailyForecastWrap()

            // 最高/最低气温（取整）
            val temperature = raw.getTemperature()!![idx]
            // Temperature max and min must both be present, or the non-null assertion throws.
            item.setMaxTemperature(temperature.getMax()!!.roundToInt())
            item.setMinTemperature(temperature.getMin()!!.roundToInt())
            item.setMaxTemperatureText(item.getMaxTemperature().toString())
            item.setMinTemperatureText(item.getMinTemperature().toString())

            // 风速/风力/风向
            val wind = raw.getWind()!![idx]
            // The day's average wind supplies speed, scale and direction.
            val speed = wind.getAvg()!!.getSpeed()
            item.setWindSpeed(WeatherTextHelper.windSpeedText(speed))
            item.setWindScale(WeatherTextHelper.windScaleText(speed))
            item.setWindDirection(WeatherTextHelper.windDirectionText(wind.getAvg()!!.getDirection()))

            // AQI 指数
            val airQuality = raw.getAirQuality()
            // AQI is set only when both the air quality block and its aqi list exist. Otherwise
            // the item keeps whatever default DailyForecastWrap has.
            if (airQuality != null) {
                val aqiList = airQuality.getAqi()
                if (aqiList != null) {
                    item.setAqi(aqiList[idx].getAvg()!!.getValue().roundToInt())
                    item.setAqiLevel(WeatherTextHelper.aqiLevelText(item.getAqi()))
                }
            }

            // 日期 / 天气状况
            val skycon = raw.getSkycon()!![idx]
            // The date is parsed from the main skycon entry, and the short label is then formatted
            // from it.
            val date = synchronized(dateFormat) { dateFormat.parse(skycon.getDate()) }
            item.date = date
            val dayText = synchronized(dayShortDateFormat) { dayShortDateFormat.format(item.date) }
            item.setDateText(dayText)
            item.calendar = Calendar.getInstance().also { it.timeInMillis = item.date!!.time }
            item.setSkycon(skycon.getValue()!!)
            item.setSkyconType(SkyconType.fromValue(skycon.getValue()!!))

            // 日出/日落
            val astro = raw.getAstro()!![idx]
            // The astro list itself must be non-null. Only a single day's entry may be null, and
            // then sunrise and sunset are skipped.
            if (astro != null) {
                item.setSunrise(astro.getSunrise().getTime())
                item.setSunset(astro.getSunset().getTime())
            }

            // 生活指数描述
            item.setComfort(raw.getLifeIndex()?.getComfort()?.get(idx)?.getDesc() ?: "")
            // A null life index or category gives an empty string, but an index past the end of a
            // category list still throws.
            item.setUltraviolet(raw.getLifeIndex()?.getUltraviolet()?.get(idx)?.getDesc() ?: "")
            item.setCarWashing(raw.getLifeIndex()?.getCarWashing()?.get(idx)?.getDesc() ?: "")
            item.setDressing(raw.getLifeIndex()?.getDressing()?.get(idx)?.getDesc() ?: "")
            item.setColdRisk(raw.getLifeIndex()?.getColdRisk()?.get(idx)?.getDesc() ?: "")

            // 湿度
            val humidityList = raw.getHumidity()
            // Humidity is a fraction, so an average of 0.63 becomes "63%". Any null level leaves
            // the humidity text unset.
            if (humidityList != null) {
                val humidity = humidityList[idx]
                if (humidity != null) {
                    val avg = humidity.getAvg()
                    if (avg != null) {
                        item.setHumidityText((avg * 100).roundToInt().toString() + "%")
                    }
                }
            }

            // 白天天气状况
            val daytimeList = raw.getSkyconDaytime()!!
            // The nighttime list is fetched here too, so a missing list fails before the daytime
            // values are applied.
            val nighttimeList = raw.getSkyconNighttime()!!
            val daytime = daytimeList[idx]
            val dayDate = synchronized(dateFormat) { dateFormat.parse(daytime.getDate()) }
            // This replaces the date and skycon set from the main entry. After the nighttime
            // block, date and calendar hold the nighttime time, and skycon holds the daytime
            // value.
            item.date = dayDate
            item.setSkycon(daytime.getValue()!!)
            item.setSkyconType(SkyconType.fromValue(daytime.getValue()!!))

            // 夜间天气状况
            val nighttime = nighttimeList[idx]
            val nightDate = synchronized(dateFormat) { dateFormat.parse(nighttime.getDate()) }
            item.date = nightDate
            item.calendar = Calendar.getInstance().also { it.timeInMillis = item.date!!.time }
            item.setNightSkycon(nighttime.getValue()!!)
            item.setNightSkyconType(SkyconType.fromValue(nighttime.getValue()!!))

            // One item per day, in the same order as the skycon list.
            forecastList.add(item)
        }
        return forecastList
    }

    // ---- 映射逐日预报分组 ----
    fun mapDaily(raw: DailyResponse): DailyForecastGroup {
        // Groups three parallel lists for the days: the general items, the daytime periods and the
        // nighttime periods.
        val result = DailyForecastGroup()
        val totalDays = raw.getSkycon()?.size ?: 0
        val dailyList = ArrayList<WeatherDisplayWrap>(totalDays)
        val daytimeList = ArrayList<WeatherDisplayWrap>(totalDays)
        val nightList = ArrayList<WeatherDisplayWrap>(totalDays)
        // The lists are attached before the loop, so the group sees every item added to them.
        result.items = dailyList
        result.daytimeItems = daytimeList
        result.nightItems = nightList

        // Each pass adds one entry to each of the three lists, so all three end with totalDays
        // entries.
        for (idx in 0 until totalDays) {
            val item = WeatherDisplayWrap()

            // 最高/最低气温
            val temperature = raw.getTemperature()!![idx]
            item.setMaxTemperature(temperature.getMax()!!.roundToInt())
            item.setMinTemperature(temperature.getMin()!!.roundToInt())
            item.setMaxTemperatureText(item.getMaxTemperature().toString())
            item.setMinTemperatureText(item.getMinTemperature().toString())

            // 风速/风力/风向
            val wind = raw.getWind()!![idx]
            val speed = wind.getAvg()!!.getSpeed()
            item.setWindSpeed(WeatherTextHelper.windSpeedText(speed))
            item.setWindScale(WeatherTextHelper.windScaleText(speed))
            item.setWindDirection(WeatherTextHelper.windDirectionText(wind.getAvg()!!.getDirection()))

            // AQI 指数
            val airQuality = raw.getAirQuality()
            if (airQuality != null) {
                val aqiList = airQuality.getAqi()
                if (aqiList != null) {
                    item.setAqi(aqiList[idx].getAvg()!!.getValue().roundToInt())
                    item.setAqiLevel(WeatherTextHelper.aqiLevelText(item.getAqi()))
                }
            }

            // 日期 / 天气状况
            val skycon = raw.getSkycon()!![idx]
            val date = synchronized(dateFormat) { dateFormat.parse(skycon.getDate()) }
            item.date = date
            val dayText = synchronized(dayShortDateFormat) { dayShortDateFormat.format(item.date) }
            item.setDateText(dayText)
            item.calendar = Calendar.getInstance().also { it.timeInMillis = item.date!!.time }
            item.setSkycon(skycon.getValue()!!)
            item.setSkyconType(SkyconType.fromValue(skycon.getValue()!!))

            // 日出/日落
            val astro = raw.getAstro()!![idx]
            if (astro != null) {
                item.setSunrise(astro.getSunrise().getTime())
                item.setSunset(astro.getSunset().getTime())
            }

            // 生活指数描述
            item.setComfort(raw.getLifeIndex()?.getComfort()?.get(idx)?.getDesc() ?: "")
            item.setUltraviolet(raw.getLifeIndex()?.getUltraviolet()?.get(idx)?.getDesc() ?: "")
            item.setCarWashing(raw.getLifeIndex()?.getCarWashing()?.get(idx)?.getDesc() ?: "")
            item.setDressing(raw.getLifeIndex()?.getDressing()?.get(idx)?.getDesc() ?: "")
            item.setColdRisk(raw.getLifeIndex()?.getColdRisk()?.get(idx)?.getDesc() ?: "")

            // 标题
            val title = when (idx) { 0 -> "今天"; 1 -> "明天"; 2 -> "后天"; else -> item.getWeekday() }
            item.dayTitle = title

            // 湿度
            val humidityList = raw.getHumidity()
            if (humidityList != null) {
                val humidity = humidityList[idx]
                if (humidity != null) {
                    val avg = humidity.getAvg()
                    if (avg != null) {
                        item.setHumidityText((avg * 100).roundToInt().toString() + "%")
                    }
                }
            }

            // The daytime and nighttime wraps are built after the general item. buildPeriod parses
            // its own dates and can throw ParseException or an index error for this day.
            dailyList.add(item)
            // 白天/夜间时段
            daytimeList.add(buildPeriod(raw, true, idx))
            nightList.add(buildPeriod(raw, false, idx))
        }
        // The source response stays attached to the group with the mapped lists.
        result.raw = raw
        return result
    }

    // ---- 映射逐小时预报 ----
    fun mapHourly(raw: HourlyResponse): HourlyForecastGroup {
        // Builds one wrap per hourly skycon entry. Wind and temperature lists are read with the
        // same index.
        val result = HourlyForecastGroup()
        val totalHours = raw.getSkycon()?.size ?: 0
        val hourlyList = ArrayList<WeatherDisplayWrap>(totalHours)
        result.items = hourlyList

        for (idx in 0 until totalHours) {
            val item = WeatherDisplayWrap()
            // The hour's date comes from the skycon entry, and the hour label is derived from it.
            val forecast = raw.getSkycon()!![idx]

            val date = synchronized(dateFormat) { dateFormat.parse(forecast.getDate()) }
            item.date = date
            // The hour label uses HOUR_OF_DAY in the default time zone, without zero padding, so 8
            // gives "8:00" and 14 gives "14:00".
            item.calendar = Calendar.getInstance().also { it.timeInMillis = item.date!!.time }

            // 取整点小时数
            item.setHourText(item.calendar!!.get(Calendar.HOUR_OF_DAY).toString() + ":00")

            item.setSkycon(forecast.getValue()!!)
            item.setSkyconType(SkyconType.fromValue(forecast.getValue()!!))

            // 风向/风力/风速
            val wind = raw.getWind()!![idx]
            // Hourly wind entries give direction and speed directly, not through an average as in
            // the daily data.
            item.setWindDirection(WeatherTextHelper.windDirectionText(wind.getDirection()))
            item.setWindScale(WeatherTextHelper.windScaleText(wind.getSpeed()))
            item.setWindSpeed(WeatherTextHelper.windSpeedText(wind.getSpeed()))

            // 气温
            item.setTemperature(raw.getTemperature()!![idx].getValue()!!.roundToInt())
            // The temperature value must be present, and the text is the rounded integer.
            item.setTemperatureText(item.getTemperature().toString())
            hourlyList.add(item)
        }
        // Keeps the source response next to the mapped hourly list.
        result.raw = raw
        return result
    }
}
