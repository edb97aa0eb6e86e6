/*
 * Provides device location and location-based weather lookups as RxJava Flowables. observeLocation
 * starts one-fix listeners on the system network and GPS providers through
 * ObservableEmitterLocation and EmitterLocationListener, merges them and reduces them to a single
 * final fix. Each real fix is stored in the shared lastLocation, which queryLocation returns when
 * the flow times out. When the object first initializes, it reports privacy consent to the AMap
 * SDK and applies the lazily built options to the client, but the location flows here use only the
 * system LocationManager. queryCityInfo and fetchWeather wrap repository calls in coroutine flows
 * that run on the IO dispatcher and are converted to Flowables.
 */
package com.dn.wc.base.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asObservable

import core.debug.log.level.state.flags.LogLevel
import app.base.di.baseAppComponent
import app.weather.base.core.common.net.Response
import app.base.util.Logger
import app.weather.data.source.remote.model.ResultWeatherRealtime
import app.weather.data.source.remote.repository.weather.WeatherRepository
import com.dn.wc.base.network.entity.city.CityInfo

/**
 * As a Kotlin object, its property initializers and init block run once, on first access, so the
 * AMap setup is finished before any member returns.
 */
object RxLocation {

    private val appContext = baseAppComponent.application()

    // 没有坐标的对象, 默认0.0
    private val noLocation = Location("none")

    // 最近一次有效的定位
    var lastLocation: Location = noLocation

    // 仓库
    private val repository get() = WeatherRepository.getInstance()

    /** The weather server's requests. */
    val weatherRepository: WeatherRepository get() = repository

    /** The object without a place that stands for "no location". */
    val EMPTY_LOCATION: Location get() = noLocation

    /** The AMap location client. */
    val client: AMapLocationClient get() = clientLazy.value

    // 高德client延迟加载
    private val clientLazy = lazy {
        // init reads clientLazy.value, so the client is built during object initialization at the
        // latest, and every later read of client returns this same instance.
        AMapLocationClient(appContext.applicationContext)
    }

    // 高德option延迟加载
    private val optionLazy = lazy {
        // These options are applied to the client once, in init. With isOnceLocation set, the
        // client is configured for one fix per start rather than for repeated updates.
        AMapLocationClientOption().apply {
            // 高精度模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

            // 不设置gps优先
            isGpsFirst = false

            // 网络请求超时时间，单位毫秒
            httpTimeOut = 6000

            // 定位间隔，单位毫秒
            interval = 1000 * 2L

            // 返回逆地理地址信息
            isNeedAddress = true

            // 单次定位
            isOnceLocation = true

            // 不等待设备wifi刷新
            isOnceLocationLatest = false

            // 定位协议使用HTTP
            AMapLocationClientOption
                .setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            // setLocationProtocol is called on the class, not on the receiver of apply, so it does
            // not go through this option instance.
            isSensorEnable = false

            // 允许模拟定位
            isMockEnable = true

            // 开启wifi扫描
            isWifiScan = true

            // 开启缓存
            isLocationCacheEnable = true
            geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        }
    }

    /**
     * 初始化客户端
     */
    init {
        // 高德地图
        AMapLocationClient.updatePrivacyShow(appContext, true, true)
        // Both privacy calls come before clientLazy.value in the next step, so consent is reported
        // before the AMap client is constructed.
        AMapLocationClient.updatePrivacyAgree(appContext, true)

        // 设置选项
        clientLazy.value.setLocationOption(optionLazy.value)
    }

    /**
     * 合并网络定位和GPS定位, 取最后一个位置, 失败时返回无坐标的对象
     */
    fun observeLocation(updateRate: Long): Flowable<Location> {

        // 系统定位
        val systemObsA = Flowable.create(
            ObservableEmitterLocation(LocationManager.NETWORK_PROVIDER),
            BackpressureStrategy.LATEST
        )
            .take(1L)
            .onErrorReturn { noLocation }
        // This is the same one-fix flow for GPS. A provider that fails yields noLocation instead
        // of ending the merged flow with an error.
        val systemObsB = Flowable.create(
            ObservableEmitterLocation(LocationManager.GPS_PROVIDER),
            BackpressureStrategy.LATEST
        )
            .take(1L)
            .onErrorReturn { noLocation }

        // 合并
        return Flowable.merge<Location>(systemObsA, systemObsB)
            .throttleFirst(if (updateRate < 1000) 1000L else updateRate, TimeUnit.MILLISECONDS, Schedulers.computation())
            .doOnNext {
                // noLocation is compared by reference, so only real fixes replace lastLocation.
                // The throttle above keeps the first item in each window and raises updateRate to
                // at least 1000 ms, so an updateRate of 500 gives 1000 ms. The merged flow ends
                // only after both providers complete, and last then emits the final item, or
                // noLocation if none was emitted. If a provider never reports, the flow never
                // ends.
                if (it != noLocation) {
                    lastLocation = it
                }
            }
            .onErrorReturn { noLocation }
            .last(noLocation)
            .toFlowable()
    }

    /** [observeLocation], giving the last real fix ([EMPTY_LOCATION] without one) when it doesn't end within [timeoutMills]. */
    fun queryLocation(timeoutMills: Long): Flowable<Location> =
        observeLocation(1000L).timeout(timeoutMills, TimeUnit.MILLISECONDS).onErrorReturn { lastLocation }

    /** The city at a place, asked of the weather server. */
    fun queryCityInfo(longitude: String, latitude: String): Flowable<CityInfo> =
        flow { emit(repository.getCity("${longitude},${latitude}")) }.flowOn(Dispatchers.IO)
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * 获取实时天气
     */

    fun fetchWeather(longitude: String, latitude: String): Flowable<Response<ResultWeatherRealtime>> {
        // Coordinates are joined longitude first, for example "116.4,39.9".
        val location = "${longitude},${latitude}"
        // catch prints the error and emits nothing, so a failed request gives a Flowable that
        // completes without an item.
        return flow {
            emit(repository.getResponseWeatherRealtime(location))
        }.catch { e ->
            e.printStackTrace()
        }.flowOn(Dispatchers.IO)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * 对系统监听的定位进行监听
     */
    class ObservableEmitterLocation(private val provider: String) : FlowableOnSubscribe<Location> {
        /**
         * Permission is not checked here. If requestLocationUpdates throws, the exception is
         * caught below.
         */
        @SuppressLint("MissingPermission")
        override fun subscribe(emitter: FlowableEmitter<Location>) {
            // as? yields null when the service is missing or is not a LocationManager, and that
            // case is reported as an error.
            val lm = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            if (lm == null) {
                if (!emitter.isCancelled) {
                    emitter.onError(RuntimeException("LocationManager is null"))
                }
                // The early return skips setCancellable, because no listener was registered.
                return
            }
            val providers: List<String> = lm.allProviders
            val listener = RxLocation.EmitterLocationListener(emitter)
            // fixme 添加定位开关的判断
            try {
                // The exception is passed on as an error, which observeLocation turns into
                // noLocation.
                lm.requestLocationUpdates(provider, 0, 0f, listener)
            } catch (e: Exception) {
                e.printStackTrace()
                if (!emitter.isCancelled) {
                    emitter.onError(e)
                }
            }

            // When take(1L) receives its first fix it cancels upstream, which runs this block and
            // unregisters the listener. Disposal, including the timeout in queryLocation, does the
            // same.
            emitter.setCancellable {
                if (LogLevel.isEnabled(1)) Logger.debug("location $provider: removed")
                lm.removeUpdates(listener)
            }
        }
    }


    /**
     * 对系统监听的定位进行监听
     */
    class EmitterLocationListener(private val subscriber: FlowableEmitter<in Location>) : LocationListener {
        /**
         * Each fix is forwarded only while the emitter is live, and observeLocation keeps just the
         * first one.
         */
        override fun onLocationChanged(location: Location) {
            if (LogLevel.isEnabled(1)) Logger.debug("location: $location")
            if (!subscriber.isCancelled) {
                subscriber.onNext(location)
            }
        }

        /**
         * Status changes are only logged and never reach the emitter.
         */
        override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {
            if (LogLevel.isEnabled(1)) Logger.debug("$s:$i")
        }

        /**
         * Disabling or enabling a provider neither ends the stream nor emits an item.
         */
        override fun onProviderDisabled(provider: String) {}
        override fun onProviderEnabled(provider: String) {}
    }


    /**
     * 没有地理位置
     */
    class NoLocationException(message: String?, cause: Throwable?) : Exception(message, cause)
}
