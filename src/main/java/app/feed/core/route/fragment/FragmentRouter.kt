/*
 * Produces fragments as single-item Observables in two ways. FragmentRouter passes route options
 * to the factory stored in FragmentRouteHolder. The nested RouteSpec looks up a news provider
 * through ARouter, initialises it with the config's keys and returns its fragment future. Both
 * report failure as an error Observable instead of throwing.
 */
package app.feed.core.route.fragment

import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.base.util.Logger
import app.config.OnlineConfig2
import app.ads.config.AppConfig
import app.ads.config.AppConfigSummary as NewsSpec
import app.ads.config.SdkConfig
import app.lifecycle2.DebugMarker
import app.crypto.text.TextDecoder
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import androidx.lifecycle.LifecycleOwner
import app.crypto.xor.StringDecoder

/**
 * Creates a fragment through the factory in [FragmentRouteHolder].
 */
class FragmentRouter(
    val config: SdkConfig.SdkInfo?,
    val sourceParams: LifecycleOwner,
    val useTransition: Boolean,
    val mode: Boolean,
    val keepAlive: Boolean = false,
    val shareElements: Boolean = false,
) {
    
    fun createFragment(appConfig: AppConfig, reuseFragment: Boolean): Observable<Fragment> {
        // Any exception from the factory is swallowed here and ends in the same error as a missing
        // factory.
        val fragment = try {
            val factory = FragmentRouteHolder.factory
            // Mode true becomes 0 and false becomes 1. reuseFragment fills the options' foreground
            // flag, keepAlive fills replace, and shareElements sets reuse. With no factory set,
            // apply is skipped and the result is null.
            factory?.apply(
                if (mode) 0 else 1,
                FragmentRouteHolder.RouteOptions(appConfig, reuseFragment, keepAlive).apply { reuse = shareElements }
            )
        } catch (ex: Exception) {
            null
        }
        if (fragment != null) {
            return ObservableJust(fragment)
        }
        // The message ends with the mode value, so the error shows which mode failed.
        return ObservableError(
            io.reactivex.rxjava3.internal.functions.Functions.justSupplier<Throwable>(
                IllegalStateException(TextDecoder.decode(byteArrayOf(), 105) + mode)
            )
        )
    }
    
    /**
     * Returns null when the online config or its msgConfig is absent.
     */
    fun currentSpec(): AppConfig? {
        return OnlineConfig2.instance.config
            ?.msgConfig
    }
    
    /**
     * Opens the news fragment through the router.
     */
    class RouteSpec(val params: LifecycleOwner,
                    val info: NewsSpec, val hasTransform: Boolean) {
        
        fun openFragment(): Observable<Fragment> {
            Logger.tag(TextDecoder.decode(byteArrayOf(), 170))
                .log(TextDecoder.decode(byteArrayOf(), 217) + info)
            // Gives null when the path has no registered target or the target is not the provider
            // type, which leads to the error below.
            val provider = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 235))
                .navigation() as? ToutiaoNews
            if (provider == null) {
                return ObservableError(
                    io.reactivex.rxjava3.internal.functions.Functions.justSupplier<Throwable>(
                        IllegalStateException(TextDecoder.decode(byteArrayOf(), 52))
                    )
                )
            }
            
            // Null config values are passed as empty strings. This initialisation runs on every
            // call, before the feed is requested.
            provider.openNews(
                AppComponentHolder.baseAppComponent.application(),
                info.config.code ?: "",
                info.config.appKey ?: "",
                info.config.appId ?: "",
                DebugMarker.isMarkerPresent())
            // The listener is set on the feed object before its fragment future is read.
            val fragmentFuture = provider
                .getNewsFeed(info.config.listMsg ?: ""
                    , info.config.primaryKey ?: ""
                    , info.config.secondaryKey ?: ""
                    , info.config.videoBack ?: ""
                    , info.config.videoBase ?: ""
                    , info.config.relatedMsg ?: "")
                .apply { setListener(params) }
                .fragmentFuture
            return if (hasTransform)
                // Each emitted item is swapped for the provider's fragment built from it.
                fragmentFuture.map {
                    return@map provider.getNewsFragment(it)
                }
            else fragmentFuture
        }
    }
}
