/*
 * Declares the callbacks a WebView user receives: one for a loaded URL, and one for a web event
 * carrying the context, lifecycle owner and view.
 */
package app.web.client

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.webkit.WebView

/**
 * WebView 定义对外接口
 */
interface WebPageListener {
    fun onUrlLoaded(webView: WebView, url: String)

    fun onWebEvent(context: Context, loader: LifecycleOwner, webView: WebView)
}
