package app.js.bridge.core

import android.webkit.WebView
import app.js.bridge.core.call.args.JsArg

/** Calls JavaScript functions in [webView]'s page. */
class JsBridge(private val webView: WebView) {
    /** Runs [function] (a JS function expression) with [args] in the page. */
    fun callJs(function: String, vararg args: JsArg) {
        webView.evaluateJavascript("(" + function.trim() + ")(" + args.joinToString(",") + ")", null)
    }
}
