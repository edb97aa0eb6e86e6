/*
 * Opens routed screens through ARouter after storing their argument in the shared RouterRegistry,
 * which is created on first use. navigate registers the argument and then, given a Context, builds
 * the route through RouterContext and navigates from its base context; without one it uses the
 * global ARouter instance. resolveService registers its RouteInfo the same way and returns the
 * navigation result cast to NfFragmentGamePushBinding. Registry keys and route paths come from
 * StringDecoder and TextDecoder.
 */
package app.web.client

import android.content.Context
import app.crypto.xor.StringDecoder
import app.common.ui.NfFragmentGamePushBinding
import app.navigation.context.RouterContext
import app.common.store.RouterRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.Postcard
import app.crypto.text.TextDecoder

object WebRouter {

    init {
        StringDecoder.decode(byteArrayOf(), 44)
        StringDecoder.decode(byteArrayOf(), 46)
    }

    /**
     * Passes the Params on unchanged as the registered argument.
     */
    fun navigateWithContext(context: Context?, params: Params) = navigate(context, params)

    fun navigate(context: Context?, oo: Any) {
        // Creates the shared registry on first use; later calls reuse the same instance.
        if (RouterRegistry.instance == null) {
            RouterRegistry.instance = RouterRegistry()
        }
        val registry = RouterRegistry.instance
        // Registration comes before navigation, so the value is already stored when navigation is
        // requested.
        registry!!.register(StringDecoder.decode(byteArrayOf(), 241), oo)

        // A null context falls back to the global ARouter instance, which navigates without a
        // caller context.
        if (context != null) {
            val router = RouterContext(context)
            val path = StringDecoder.decode(byteArrayOf(), 168)
            val postcard: Postcard = router.router.build(path)
            postcard.navigation(router.baseContext)
        } else {
            val router = ARouter.getInstance()
            router.build(TextDecoder.decode(byteArrayOf(), 153))
                .navigation()
        }
    }

    fun resolveService(oo: RouteInfo): NfFragmentGamePushBinding {
        if (RouterRegistry.instance == null) {
            RouterRegistry.instance = RouterRegistry()
        }
        val registry = RouterRegistry.instance
        registry!!.register(StringDecoder.decode(byteArrayOf(), 202), oo)

        val router: ARouter = ARouter.getInstance()
        // The cast throws if navigation returns null or an object of another type.
        return router.build(TextDecoder.decode(byteArrayOf(), 72))
            .navigation() as NfFragmentGamePushBinding
    }

    /** What the web page fragments show: the page's url and title, its key (which picks the page listener) and whether it is preloaded. */
    data class Params(
        val url: String,
        val title: String,
        val key: String? = null,
        val preloaded: Boolean = false,
    )

    /**
     * Argument for resolveService; subtitle, url and extra default to empty strings and external
     * to false, so only title must be given.
     */
    data class RouteInfo(
        var title: String,
        var subtitle: String = "",
        var url: String = "",
        var extra: String = "",
        var external: Boolean = false,
    )

}
