/*
 * Chooses which panel or fragment factory to build for a config section, and converts a route
 * request into a FlowPath. A RouteRequest carries the section plus a name and tag, and route
 * matches the section's sectionName against a fixed series of decoded strings. It returns a
 * factory that wraps the same request. Several branches lead to the same factory type, and one
 * branch also writes to the section before returning.
 */
package app.flow.route

import app.ad.flow.fragment.AdPFragmentFactory
import app.ad.flow.fragment.FlowAdFragmentFactory
import app.ads.config.CachedConfig
import app.crypto.xor.StringDecoder
import analytics.event.upload.Bootstrap
import app.flow.ad.fragment.FlowFragmentProvider
import app.flow.ad.handler.ThrowingAdHandler
import app.flow.ad.host.FlowProxyHost
import app.flow.ad.overlay.ArouteFragmentNavigator
import app.flow.ad.overlay.FlowNavigator
import app.popup.flow.args.PopupFragmentFactory
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * Has no state of its own, so calls to route are independent apart from the closeText write below.
 */
object FlowRouter {

    /**
     * As a data class, its equality and copy cover all four fields.
     */
    data class RouteRequest(
        val source: CachedConfig.Section,
        val name: String,
        val tag: String = "",
        val enabled: Boolean = false
    ) {
        /**
         * 转换为新的FlowPath对象，包含paths信息
         */
        fun toFlowPath(): FlowPath {
            // A section with null paths gives an empty list, so FlowPath never receives null here.
            val paths = source.paths ?: emptyList()

            // The arguments are positional, so their order must match FlowPath's constructor.
            return FlowPath(
                name,
                source.sectionName,
                paths,
                tag
            )
        }
    }

    // Picks the panel implementation by the section name of the request's config
    fun route(request: RouteRequest): PanelFactory? {
        val config = request.source
        // Branches are tested top to bottom, decoding each candidate until one equals the section
        // name. If two candidates decode to the same text, the earlier branch wins.
        return when (config.sectionName) {
            Bootstrap.valuesInstance.decodedName -> FlowNavigator(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 40) -> PopupFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 120) -> PopupFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 159) -> FlowFragmentProvider(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 109) -> FlowProxyHost(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 14) -> FlowAdFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 71) -> FlowAdFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 57) -> FlowAdFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 200) -> FlowAdFragmentFactory(request)
            Bootstrap.valuesInstance.decodedTitle -> ThrowingAdHandler(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 3) -> ArouteFragmentNavigator(request)
            // config is the same object as request.source, so setting closeText changes the
            // section that the navigator and every other holder of the request see.
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 176) -> {
                config.closeText = StringDecoder.decode(byteArrayOf(), 179)
                ArouteFragmentNavigator(request)
            }

            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 153) -> PopupFragmentFactory(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 126) -> PopupFragmentFactory(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 121) -> PopupFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 8) -> PopupFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 13) -> PopupFragmentFactory(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 224) -> AdPFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 217) -> PopupFragmentFactory(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 207) -> PopupFragmentFactory(request)
            StringPool.StringDecoder.StringPoolDecoder.decode(byteArrayOf(), 120) -> PopupFragmentFactory(request)

            else -> {
                null
            }
        }
    }
}
