package com.dn.cxs.dragonking.weather.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.weather.work.enqueueWeatherUpdate
import app.weather.work.logger
import com.dn.wc.base.location.RxLocation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Takes a new fix of the device's place through the system's location providers ([RxLocation.observeLocation],
 * which keeps it as the last location) and then has the weather of that place updated. Without a fix it is retried.
 */
class CityLocationUpdateWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val location = RxLocation.observeLocation(1000L)
            // the providers call back on the thread that asked, which needs a looper
            .subscribeOn(AndroidSchedulers.mainThread())
            .timeout(LOCATE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .onErrorReturn { RxLocation.lastLocation }
            .blockingFirst()
        if (location.provider == "none") {
            logger("WeatherService:loc").d("no location")
            return Result.retry()
        }
        logger("WeatherService:loc").d("located: ${location.longitude},${location.latitude}")
        enqueueWeatherUpdate(applicationContext, 0)
        return Result.success()
    }

    companion object {
        const val LOCATE_TIMEOUT_SECONDS = 30L
    }
}
