package com.dn.cxs.dragonking.weather.work

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.weather.WeatherManager
import app.weather.cache.SummaryPacks
import app.weather.data.remote.model.RawSummary
import app.weather.notification.WeatherNotification
import app.weather.work.logger
import com.dn.wc.base.city.CityManager
import com.dn.wc.base.location.RxLocation
import kotlinx.coroutines.runBlocking

/**
 * Refreshes the weather of the current city ([CityManager.currentCity]), else of the last known place
 * ([RxLocation.lastLocation]): now, by the hour and for fifteen days, through [WeatherManager], which keeps the answers.
 * Then the weather notification shows the answers kept ([WeatherNotification.updateNotification]), with the city's
 * name. Without a place yet, or when a request fails, it is retried.
 */
class WeatherUpdaterWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val city = CityManager.currentCity.value?.data?.takeIf { it.hasLocation() }
        val location = RxLocation.lastLocation
        if (city == null && location.provider == "none") {
            logger(TAG).d("no location yet")
            return Result.retry()
        }
        val longitude = city?.longitude ?: location.longitude.toString()
        val latitude = city?.latitude ?: location.latitude.toString()
        val adCode = city?.adCodeAmap.orEmpty()
        val answers = listOf(
            WeatherManager.getRealTimeWeather(longitude, latitude, adCode).blockingFirst(),
            WeatherManager.getHourlyWeather(longitude, latitude, adCode).blockingFirst(),
            WeatherManager.getFifteenDayWeather(longitude, latitude, adCode).blockingFirst(),
        )
        logger(TAG).d("weather updated: $answers")
        if (city != null) SummaryPacks.PackA.put(RawSummary(city.name), null)
        runBlocking { WeatherNotification().updateNotification(Bundle()) }
        return if (answers.all { it.isSuccess() }) Result.success() else Result.retry()
    }

    companion object {
        const val TAG = "WeatherService:upt"
    }
}
