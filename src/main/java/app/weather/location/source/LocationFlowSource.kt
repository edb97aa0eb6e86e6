/*
 * Turns location updates from the shared RxLocation client into an RxJava stream: each
 * subscription installs a listener forwarding updates to its emitter, then starts location.
 */
package app.weather.location.source

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.dn.wc.base.location.RxLocation
import app.logging.LogUtil
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object LocationFlowSource : ObservableOnSubscribe<AMapLocation> {

    override fun subscribe(emitter: ObservableEmitter<AMapLocation>) {
        RxLocation.client.apply {
            // Installed before startLocation so the first update is caught; a later subscription
            // replaces it.
            setLocationListener(LocationListenerAdapter(emitter))
            LogUtil.log("AMapLocation startLocation")
            startLocation()
        }
    }

    private class LocationListenerAdapter(private val emitter: ObservableEmitter<AMapLocation>) : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) = emitter.onNext(location)
    }

}
