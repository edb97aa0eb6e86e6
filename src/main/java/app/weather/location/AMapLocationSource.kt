package app.weather.location

import app.weather.location.source.LocationFlowSource
import com.amap.api.location.AMapLocation
import io.reactivex.rxjava3.core.Observable

/** The device's place as the AMap location client reports it, with its address (one fix). */
class AMapLocationSource {
    fun locate(): Observable<AMapLocation> = Observable.create(LocationFlowSource).take(1)
}
