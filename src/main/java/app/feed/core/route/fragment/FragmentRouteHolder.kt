package app.feed.core.route.fragment

import androidx.fragment.app.Fragment
import app.ads.config.AppConfig
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Holds the factory that creates the fragment.
 */
object FragmentRouteHolder {
    class RouteOptions(val source: AppConfig, val foreground: Boolean, val replace: Boolean) {
        var reuse = false
    }
    
    /**
     * The first parameter is 0 or 1, chosen by the router's mode.
     */
    var factory: BiFunction<Int, RouteOptions, Fragment>? = null
}
