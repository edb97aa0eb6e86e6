package app.weather.location

import com.dn.common.core.data.resource.Resource
import com.dn.wc.base.network.entity.city.CityInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Whether the stored current city will do (true) or the device must be located, which needs its permission (false). */
class PermissionDialog : Function<Resource<CityInfo>, ObservableSource<Boolean>> {
    override fun apply(city: Resource<CityInfo>): ObservableSource<Boolean> = Observable.just(city.isSuccess())

    companion object {
        @JvmField
        val INSTANCE = PermissionDialog()
    }
}
