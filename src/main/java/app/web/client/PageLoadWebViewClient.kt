/*
 * Tracks whether the current main-frame page load failed and reports that when the page finishes.
 * Each navigation through either shouldOverrideUrlLoading overload clears hasError, and either
 * onReceivedError overload sets it. onPageFinished then passes the flag to onPageLoaded before
 * notifying the listener. Subclasses override onPageLoaded to react to a finished or failed page.
 */
package app.web.client

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class PageLoadWebViewClient(var listener: WebPageListener?) : WebViewClient() {

    // 1 once an error was reported for the current load, reset to 0 on each new navigation
    var hasError: Int = 0

    open fun onPageLoaded(view: WebView, url: String, hasError: Boolean) {}

    /**
     * A null view or url skips both the hook and the listener.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && url != null) {
            // Any non-zero hasError counts as failed, and the subclass hook runs before the
            // listener.
            onPageLoaded(view, url, this.hasError != 0)
            if (listener != null) {
                listener!!.onUrlLoaded(view, url)
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        this.hasError = 1
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        this.hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(23)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures mark the load failed; errors for subresource requests are
        // ignored, so one broken asset does not flag the whole page.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            this.hasError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        this.hasError = 0
        // With a null view or url it returns true, so WebView does not load the url itself;
        // otherwise the base class decides.
        return if (view != null && url != null) super.shouldOverrideUrlLoading(
            view,
            url
        ) else true
    }
}
