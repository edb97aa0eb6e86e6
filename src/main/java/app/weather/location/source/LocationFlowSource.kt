package app.weather.location.source

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.dn.wc.base.location.RxLocation
import app.logging.LogUtil
import io.reactivex.rxjava3.core.ObservableEmitter as oo00OO0_2
import io.reactivex.rxjava3.core.ObservableOnSubscribe as oo0ooOoo_2

object LocationFlowSource : oo0ooOoo_2<AMapLocation> {

    override fun subscribe(emitter: oo00OO0_2<AMapLocation>) {
        RxLocation.client.apply {
            // The listener is attached before startLocation so the first fix reaches the emitter.
            setLocationListener(LocationListenerAdapter(emitter))
            LogUtil.log("AMapLocation startLocation")
            startLocation()
        }
    }

    private class LocationListenerAdapter(private val emitter: oo00OO0_2<AMapLocation>) : AMapLocationListener {
        /**
         * A null location from the client goes to onNext unchanged.
         */
        override fun onLocationChanged(location: AMapLocation?) = emitter.onNext(location)
    }

}
