package app.weather.location

import app.base.di.baseAppComponent
import com.dn.wc.base.city.CityManager
import com.dn.wc.base.network.entity.city.CityInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The device's city, found by the program's locate step ([CityManager.locate]: AMap's first answer, then the system's
 * fix with the weather server's city there, else the weather server's city of the device's IP address); one answer.
 */
class AMapLocationSource {
    fun locate(): Observable<CityInfo> = CityManager.locate(baseAppComponent.application()).toObservable().take(1)
}
