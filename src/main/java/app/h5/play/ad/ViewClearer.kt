/*
 * This runnable detaches every child view from the WebView, which includes any banner container
 * placed earlier.
 */
package app.h5.play.ad

import android.webkit.WebView

internal class ViewClearer(private val webView: WebView) : Runnable {
    override fun run() {
        webView.removeAllViews()
    }
}
