package app.weather.location

import androidx.fragment.app.FragmentManager
import app.base.util.log.L
import app.weather.home.ui.AbsHomeFragment
import com.dn.wc.base.city.CityManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * With a stored city (true) hands on [AbsHomeFragment.INITIAL_FLAG]. Otherwise locates the device through [source],
 * makes the city found there the current one and hands on [LOCATED]; when no place can be had, the manual city
 * dialog ([ManualGpsDialog]) is shown and nothing is handed on.
 */
class AmapLoader(private val source: AMapLocationSource, private val fm: FragmentManager) :
    Function<Boolean, ObservableSource<Int>> {

    override fun apply(hasCity: Boolean): ObservableSource<Int> {
        if (hasCity) return Observable.just(AbsHomeFragment.INITIAL_FLAG)
        return source.locate()
            .timeout(LOCATE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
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
