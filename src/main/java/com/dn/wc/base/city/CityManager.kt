/*
 * Keeps three LiveData slots, the located city, the current city and the list of added cities,
 * each starting as an error Resource until the init block fills it from KvLite or a setter
 * replaces it. Each setter assigns the LiveData value and then writes the value back
 * asynchronously under its own key. locate and locateWithCache turn a device fix, or an IP lookup
 * when no fix arrives, into a CityInfo and post a CityLocatedEvent for each one. ownIpLocation
 * does the same from the device's own IP and also stores the result. Setters use
 * LiveData.setValue, so they must be called on the main thread.
 */
package com.dn.wc.base.city

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.app.weather.config.AppConfig
import com.app.weather.module.event.city.CityLocatedEvent
import com.dn.common.core.data.resource.Resource
import com.dn.common.core.storage.kv.KvLite
import com.dn.common.core.util.log.XLog
import app.weather.location.source.LocationFlowSource as AMapLocationOnSubscribe
import com.dn.wc.base.location.RxLocation
import com.dn.wc.base.network.entity.IpCityEntity
import com.dn.wc.base.network.entity.IpLocationV3Entity
import com.dn.wc.base.network.entity.OwnIpEntity
import com.dn.wc.base.network.entity.city.CityInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import lib.json.util.JsonUtils
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

object CityManager {
    private val logger by lazy { XLog.t("CityManager") }

    /**
     * Set to true on the first emission of the location source in locate; from then on, locate
     * goes straight to locateWithCache.
     */
    var initialized = AtomicBoolean()

    /**
     * Observers see this error until the stored located city loads in init or setLocatedCity is
     * called.
     */
    val locatedCity = MutableLiveData<Resource<CityInfo>>(Resource.Error("error", null))

    val addedCities = MutableLiveData<Resource<List<CityInfo>>>(Resource.Error("error", null))

    /**
     * Does nothing while the list holds no data, for example while it is still the initial error.
     * The write result is ignored and a failed write is dropped.
     */
    fun publishAddedCities() {
        val cities = addedCities.value?.data
        if (cities != null) {
            KvLite.async.putKv("cities:added", cities).subscribeBy(onSuccess = { })
        }
    }

    /**
     * A city is added only when no entry has the same cityCode, but it is always made current,
     * even as a duplicate. For example, adding code 101 to [101, 202] leaves the list and the
     * store unchanged and only updates currentCity.
     */
    fun addCity(cityInfo: CityInfo) {
        val list = ArrayList<CityInfo>()

        // The `!!` relies on addedCities never holding null; it starts as Resource.Error, so the
        // first add, before the stored list loads, starts a new list that is merged when it loads.
        if (addedCities.value?.isError()!!) {

            list.add(cityInfo)
            addedCities.value = Resource.Success(list)

            publishAddedCities()
            
        } else {
            // Copies into a new mutable list, so the LiveData gets a fresh list object instead of
            // a change to the one observers already hold.
            val list1 = addedCities.value?.data?.toMutableList()
            if (list1 != null) {
                if (list1.isEmpty()) {
                    list1.add(cityInfo)
                    addedCities.value = Resource.Success(list1)
                    publishAddedCities()
                } else {
                    // Duplicates are matched by cityCode alone; a different name with the same
                    // code counts as present.
                    var hasCity = false
                    list1.forEach {
                        if (it.cityCode == cityInfo.cityCode) {
                            hasCity = true
                        }
                    }
                    if (!hasCity) {
                        list1.add(cityInfo)
                        addedCities.value = Resource.Success(list1)
                        publishAddedCities()
                    }
                }
            }

        }

         setCurrentCity(cityInfo)
    }

        /**
     * 设置当前的城市
     */
    fun setCurrentCity(currentCityInfo: CityInfo) {
        // The value is set first and then read back, so the persisted object is the same one
        // observers receive.
        currentCity.value = Resource.Success(currentCityInfo)
        currentCity.value?.data?.let {
            KvLite.async.putKv("city:current", it).subscribeBy(onSuccess = { })
        }
    }

    /**
     * Declared above the init block, so it is initialized before init writes to it; Kotlin runs
     * property initializers and init blocks in source order.
     */
    val currentCity = MutableLiveData<Resource<CityInfo>>(Resource.Error("error", null))

    /**
     * Each emission of the location source starts a fresh locateWithCache through flatMap, so one
     * subscription here may locate more than once.
     */
    fun locate(context: Context): Flowable<CityInfo> {
        return if (initialized.get()) {
            locateWithCache(context)
        } else {
            XLog.print(
                "当前的设备号：${AMapLocationClient.getDeviceId(context)}"
            )
            Observable.create<AMapLocation>(AMapLocationOnSubscribe)
                .subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    initialized.set(true)
                    locateWithCache(context)
                }
        }
    }

    /**
     * 把 "110105" 转换成 "110100"
     */
    fun String.toSimpleCityCode(): String {
        // Inputs longer than six characters are cut as well: "1101051" becomes "110100". Shorter
        // codes, including the empty string, come back unchanged.
        return if (this.length >= 6) {
            this.substring(0, 4) + "00"
        } else {
            this
        }
    }

    /**
     * @return 显示给用户看的城市名。
     */
    fun pickCityName(depth: String, entity: IpCityEntity): String {
        // The city wins when it differs from depth; otherwise the district is used if it differs
        // from the city; otherwise the province. With depth "X", city "X" and district "Y", the
        // result is "Y".
        val city = entity.addressComponent.city as? String
        if (city is String && depth != city) {
            return city
        }
        val district = entity.addressComponent.district as? String
        if (district is String && district != city) {
            return district
        }
        return entity.addressComponent.province
    }

    fun locateWithCache(context: Context): Flowable<CityInfo> {
        // The wait for a device fix is 2000 ms when locateMode is 2 and 6000 ms otherwise.
        val timeoutMills = if (AppConfig.instance.locateMode == 2) {
            2 * 1000L
        } else {
            6 * 1000L
        }
        val locationReq = RxLocation.queryLocation(timeoutMills)
        return locationReq
            .flatMap<Any> { location ->
                // 没有拿到定位时改用 IP 定位
                if (location == RxLocation.EMPTY_LOCATION) {
                    RxLocation.weatherRepository.getIpLocation().asObservable()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribeOn(Schedulers.io())
                } else {
                    Flowable.just(location)
                }
            }
            .flatMap { result ->
                if (result is Resource<*>) {
                    val entity = result.data
                    // A Resource with no IpLocationV3Entity, such as a failed lookup with null
                    // data, also ends the stream with an error.
                    if (entity !is IpLocationV3Entity) {
                        throw RuntimeException("unknown location $result")
                    }
                    logger.log("RxLocation longitude:" + entity.location.longitude + " latitude:" + entity.location.latitude)
                    val cityInfo = CityInfo()
                    // An IP result code such as "110105" is stored as "110100", matching the
                    // city-level code used elsewhere.
                    cityInfo.cityCode = entity.cityCode.toSimpleCityCode()
                    cityInfo.cityName = entity.cityName
                    cityInfo.provinceName = entity.provinceName
                    cityInfo.latitude = entity.location.latitude.toString()
                    cityInfo.longitude = entity.location.longitude.toString()
                    Flowable.just(cityInfo)
                } else {
                    if (result !is Location) {
                        throw RuntimeException("unknown location $result")
                    }
                    logger.log("RxLocation longitude:" + result.longitude + " latitude:" + result.latitude)
                    // Reverse-geocodes the fix, then overwrites the returned coordinates with the
                    // device's own, so the CityInfo keeps the exact fix.
                    RxLocation.queryCityInfo(result.longitude.toString(), result.latitude.toString())
                        .map { cityInfo ->
                            cityInfo.latitude = result.latitude.toString()
                            cityInfo.longitude = result.longitude.toString()
                            cityInfo
                        }
                }
            }
            .doOnNext {
                // Posts the event once for each CityInfo that passes through, from either the fix
                // path or the IP path.
                EventBus.getDefault().post(CityLocatedEvent(it.cityCode))
            }
            .doOnComplete {
                logger.log("RxLocation onComplete")
            }
    }

    /**
     * 查询自己的IP地址归属地
     */
    fun ownIpLocation(): Flowable<CityInfo> {
        return RxLocation.weatherRepository.getOwnIp().asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { resource ->
                val entity = resource.data
                // A null or unexpected payload throws, ending the stream with an error and
                // emitting no event.
                if (entity !is OwnIpEntity) {
                    throw RuntimeException("unknown location $resource")
                }
                logger.log("RxLocation longitude:" + entity.location.longitude + " latitude:" + entity.location.latitude)
                val cityInfo = CityInfo()
                cityInfo.cityCode = entity.cityCode.toSimpleCityCode()
                cityInfo.cityName = entity.cityName
                cityInfo.provinceName = entity.provinceName
                cityInfo.latitude = entity.location.latitude.toString()
                cityInfo.longitude = entity.location.longitude.toString()
                // The invalid time is written synchronously here, while the city itself is written
                // asynchronously in doOnNext below.
                KvLite.put("city:located:inv:time", entity.invalidTime)
                Flowable.just(cityInfo)
            }
            .doOnNext {
                EventBus.getDefault().post(CityLocatedEvent(it.cityCode))
                // The IP-located city goes under its own key and does not touch locatedCity or
                // currentCity.
                KvLite.async.putKv("city:ip:located", it).subscribeBy(onSuccess = { })
            }
            .doOnComplete {
                logger.log("RxLocation onComplete")
            }

    }

    /**
     * Any read or parse error reaches the subscriber; results arrive on the main thread so callers
     * can set LiveData directly.
     */
    fun currentCityFlow(): Single<CityInfo> {
        return KvLite.async.getKv("city:current")
            .map { JsonUtils.fromJson(it, CityInfo::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The stored current city as a resource: an error when none is stored. */
    fun loadCurrentCity(): Single<Resource<CityInfo>> =
        currentCityFlow().map<Resource<CityInfo>> { Resource.Success(it) }.onErrorReturn { Resource.Error("no city", null) }

    /**
     * Mirrors setCurrentCity for the located city under the "city:located" key.
     */
    fun setLocatedCity(cityInfo: CityInfo) {
        locatedCity.value = Resource.Success(cityInfo)
        locatedCity.value?.data?.let {
            KvLite.async.putKv("city:located", it).subscribeBy(onSuccess = { })
        }
    }

    /**
     * Starts three independent asynchronous loads; each error is swallowed, leaving that LiveData
     * at its initial error.
     */
    init {
        currentCityFlow().subscribeBy(
            onError = { },
            onSuccess = { currentCity.value = Resource.Success(it) }
        )
        KvLite.async.getKv("city:located")
            .map { JsonUtils.fromJson(it, CityInfo::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onSuccess = { locatedCity.value = Resource.Success(it) }
            )
        // Cities added before this load finishes are appended after the stored ones unless the
        // store already has their code. Stored [A, B] and pending [B, C] give [A, B, C], which is
        // then written back because C was pending.
        KvLite.async.getKv("cities:added")
            .map { JsonUtils.fromJson(it, Array<CityInfo>::class.java).toList() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onSuccess = { stored ->
                    val pending = addedCities.value?.data.orEmpty()
                        .filter { city -> stored.none { it.cityCode == city.cityCode } }
                    addedCities.value = Resource.Success(stored + pending)
                    if (pending.isNotEmpty()) publishAddedCities()
                }
            )
    }
}
