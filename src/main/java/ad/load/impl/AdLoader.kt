/*
 * Lazily created singleton that forwards ad requests to the manager read from pinnedIds. Each
 * entry point reads pinnedIds once. When it is null, the entry point logs or sends an ERROR
 * AdEntry to the callback, then returns false or null. Otherwise it delegates. Every overload that
 * builds an AdLoadRequest or host ends in load, which wraps the caller's consumer in
 * DispatchAllListeners before calling resolve.
 */
package ad.load.impl

import app.ad.click.ViewFactory as AdOptions
import android.app.Activity
import android.view.ViewGroup
import app.ad.cache.entry.AdEntry
import app.ad.cache.view.ActivityContainer
import app.ad.cache.view.ViewGroupContainer
import app.ad.slot.model.AdLoadRequest
import app.cleanup.ad.load.impl.NativeAd
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.log.tree.TagLogger
import app.network.core.BaseLoader
import androidx.lifecycle.LifecycleOwner
import app.ui.banner.dialog.DialogCallback
import app.ui.banner.dialog.DialogHost
import app.util.lazy.createLazy
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdLoader private constructor() : BaseLoader<LogRouter>() {
    fun enableLogging(enabled: Boolean): Boolean {
        // Reading pinnedIds into a local means the null check and the later call both see the same
        // value.
        val manager = pinnedIds
        if (manager == null) {
            TagLogger.info(
                DefaultTagProvider,
                StringDecoder.decode( byteArrayOf(), 138 ),
                StringDecoder.decode( byteArrayOf(), 28 )
            )
            return false
        }
        return manager.enableLogging(enabled)
    }

    /**
     * Without a manager this reports false for every ad unit, so callers cannot tell "disabled"
     * from "not ready".
     */
    fun isEnabled(adUnitId: String): Boolean {
        val manager = pinnedIds
        if (manager == null) {
            TagLogger.info(
                DefaultTagProvider,
                TextDecoder.decode( byteArrayOf(), 36 ),
                StringDecoder.decode( byteArrayOf(), 73 )
            )
            return false
        }
        return manager.isEnabled(adUnitId)
    }

    fun load(
        params: AdLoadRequest,
        host: DialogHost,
        callback: Consumer<AdEntry<AdLoadRequest>>
    ): DialogCallback? {
        TagLogger.info(
            DefaultTagProvider,
            TextDecoder.decode( byteArrayOf(), 221 ),
            TextDecoder.decode( byteArrayOf(), 192 ) + params
        )
        val manager = pinnedIds
        if (manager == null) {
            // The failure reaches the callback synchronously, before any host is used, so callers
            // get an ERROR entry instead of waiting forever.
            callback.accept(AdEntry(params, AdStatus.ERROR, StringDecoder.decode( byteArrayOf(), 112 )))
            return null
        }
        // The returned DialogCallback comes straight from resolve, so a null result here can mean
        // either no manager or whatever resolve returns.
        return manager.resolve(params, host, DispatchAllListeners(callback))
    }

    fun preload(
        adUnitId: String,
        callback: Consumer<AdEntry<AdLoadRequest>>
    ): Boolean {
        TagLogger.info(
            DefaultTagProvider,
            TextDecoder.decode( byteArrayOf(), 168 ),
            StringDecoder.decode( byteArrayOf(), 90 ) + adUnitId
        )
        val manager = pinnedIds
        if (manager == null) {
            // preload has no request object, so it builds one from the unit id alone just to carry
            // the ERROR status back.
            callback.accept(
                AdEntry(
                    AdLoadRequest(adUnitId),
                    AdStatus.ERROR,
                    StringDecoder.decode( byteArrayOf(), 77 )
                )
            )
            return false
        }
        // The Boolean result is whatever shouldLog returns for this unit and callback.
        return manager.shouldLog(adUnitId, callback)
    }

    fun loadAd(
        adUnitId: String,
        host: DialogHost,
        parent: LifecycleOwner? = null,
        fallback: AdOptions? = null,
        priority: Int = 320,
        timeout: Int = 0,
        callback: Consumer<AdEntry<AdLoadRequest>>
    ): DialogCallback? {
        val request = AdLoadRequest(adUnitId, parent, fallback).apply {
            this.priority = priority
            this.timeout = timeout
        }
        return load(request, host, callback)
    }

    fun preloadDefault(adUnitId: String): Boolean {
        // Uses the shared AdShowTracker.INSTANCE as the consumer, so results of default preloads
        // all go to that one listener.
        return preload(adUnitId, AdShowTracker.INSTANCE)
    }

    fun loadWithCallbacks(
        adUnitId: String,
        host: DialogHost,
        parent: LifecycleOwner,
        requestCallback: Consumer<AdLoadRequest>,
        callback: Consumer<AdEntry<AdLoadRequest>>
    ): DialogCallback? {
        val request = AdLoadRequest(adUnitId, parent)
        // The caller sees and may adjust the request before load runs, because the same object is
        // passed on.
        requestCallback.accept(request)
        return load(request, host, callback)
    }

    /** Loads into [host], drawing a native ad with [renderer]; [onSuccess] hears a loaded ad (the ad stand-in hands no ad object). */
    fun loadWithCallbacks(
        adUnitId: String,
        host: DialogHost,
        parent: LifecycleOwner,
        renderer: AdOptions,
        onSuccess: (NativeAd?) -> Unit
    ): DialogCallback? {
        val request = AdLoadRequest(adUnitId, parent, renderer)
        return load(request, host, object : Consumer<AdEntry<AdLoadRequest>> {
            override fun accept(t: AdEntry<AdLoadRequest>) {
                // Only LOAD_SUCCESS reaches onSuccess. ERROR and every other status, including the
                // one sent when no manager exists, are dropped silently.
                if (t.status == AdStatus.LOAD_SUCCESS) onSuccess(null)
            }
        })
    }

    fun loadIntoGroup(
        adUnitId: String,
        group: ViewGroup,
        parent: LifecycleOwner,
        callback: Consumer<AdEntry<AdLoadRequest>>
    ): DialogCallback? {
        val request = AdLoadRequest(adUnitId, parent)
        // Wrapping the ViewGroup lets it pass as the DialogHost that load expects.
        // ActivityContainer does the same below for an Activity.
        val host = ViewGroupContainer(group)
        return load(request, host, callback)
    }

    fun loadIntoActivity(
        adUnitId: String,
        activity: Activity,
        parent: LifecycleOwner,
        callback: Consumer<AdEntry<AdLoadRequest>>
    ): DialogCallback? {
        val request = AdLoadRequest(adUnitId, parent)
        val host = ActivityContainer(activity)
        return load(request, host, callback)
    }

    companion object {
        private val instanceHolder = createLazy { AdLoader() }

        init {
            // Decodes a string when the class is loaded; the result is unused.
            StringDecoder.decode( byteArrayOf(), 203 )
        }

        @get:JvmName("instanceValue")
        val instance: AdLoader
            get() = instanceHolder.value

        @JvmStatic
        fun getInstance(): AdLoader = instance

        /**
         * Kotlin allows this function to share the property's name, so Java and Kotlin callers get
         * the same singleton under several spellings.
         */
        @JvmStatic
        fun instance(): AdLoader = instance
    }
}
