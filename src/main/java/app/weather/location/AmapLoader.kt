package app.weather.location

import androidx.fragment.app.FragmentManager
import app.base.util.log.L
import app.weather.home.ui.AbsHomeFragment
import com.dn.wc.base.city.AdConfig as CityManager
import com.dn.wc.base.network.entity.city.CityInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * With a stored city (true) hands on [AbsHomeFragment.INITIAL_FLAG]. Otherwise locates the device through [source],
 * makes the city of that place the current one and hands on [LOCATED]; when no place can be had, the manual city
 * dialog ([ManualGpsDialog]) is shown and nothing is handed on.
 */
class AmapLoader(private val source: AMapLocationSource, private val fm: FragmentManager) :
    Function<Boolean, ObservableSource<Int>> {

    override fun apply(hasCity: Boolean): ObservableSource<Int> {
        if (hasCity) return Observable.just(AbsHomeFragment.INITIAL_FLAG)
        return source.locate()
            .timeout(LOCATE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .map { location ->
                if (location.errorCode != 0) throw IllegalStateException("location ${location.errorCode}: ${location.errorInfo}")
                CityInfo().apply {
                    cityCode = location.adCode.orEmpty()
                    cityName = location.district?.takeIf { it.isNotEmpty() } ?: location.city.orEmpty()
                    provinceName = location.province.orEmpty()
                    longitude = location.longitude.toString()
                    latitude = location.latitude.toString()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { CityManager.addCity(it) }
            .map { LOCATED }
            .onErrorResumeNext { e ->
                L.w("locate failed: $e")
                if (fm.findFragmentByTag("manualGps") == null) ManualGpsDialog().show(fm, "manualGps")
                Observable.empty()
            }
    }

    companion object {
        const val LOCATED = 1
        const val LOCATE_TIMEOUT_SECONDS = 10L
    }
}
