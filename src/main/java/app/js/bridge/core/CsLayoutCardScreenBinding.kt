package app.js.bridge.core

import android.webkit.WebView
import com.vig.ads.embed.EmbedAdDisplayAdapter

/**
 * The script injector of a page with an embedded ad: [jsCode], a JS function taking the ad container's height
 * ([containerHeight], CSS pixels), is run in [webView] through [jsBridge] for [adapter].
 */
class CsLayoutCardScreenBinding(val webView: WebView, val adapter: EmbedAdDisplayAdapter) {
    var jsCode: String = ""
    var containerHeight: Int = 0
    val jsBridge = JsBridge(webView)
}
