/*
 * Mirrors a WebView's load lifecycle into the shared view model. A page start marks it loading and
 * ready, a page finish clears loading and publishes the title, and a main-frame error clears
 * ready. Links with one of two accepted prefixes load in place and are recorded as the current
 * URL, while any other URL is handed to an external activity.
 */
package app.news.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.xor.StringDecoder
import app.log.tree.TagLogger
import app.nav.fragment.TagKey
import app.storage.prefs.AppContext
import support.text.StringPool

class BrowserWebViewClient(val viewModel: BrowserViewModel) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        TagLogger.info(TagKey, StringDecoder.decode(byteArrayOf(), 81), StringPool.get(byteArrayOf(), 17))
        viewModel.isLoading.setValue(false)
        // The title is only read when the WebView is non-null, so a null view leaves the previous
        // title in place.
        view?.let { viewModel.pageTitle.setValue(it.title) }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        TagLogger.info(TagKey, StringDecoder.decode(byteArrayOf(), 241), StringPool.get(byteArrayOf(), 36))
        viewModel.isLoading.setValue(true)
        // Readiness goes true at every page start, so only a later main-frame error for that load
        // turns it back off.
        viewModel.isReady.setValue(true)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // WebResourceError's code and description getters need API 23, so older devices skip only
        // this log line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TagLogger.info(TagKey, StringDecoder.decode(byteArrayOf(), 218), "${StringPool.get(byteArrayOf(), 112)}${error?.errorCode} ${error?.description}")
        }

        // Failures of subresources such as images leave readiness alone; only a failure of the
        // main document counts.
        if (request?.isForMainFrame == true) {
            viewModel.isReady.setValue(false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        TagLogger.info(TagKey, StringPool.get(byteArrayOf(), 91), StringDecoder.decode(byteArrayOf(), 32) + url)

        // With a null view or URL, nothing is recorded and the default decision is returned.
        if (view != null && url != null) {
            // URLs with one of the two accepted prefixes stay in the WebView; others go to an external activity
            if (url.startsWith(StringDecoder.decode(byteArrayOf(), 24)) || url.startsWith(StringDecoder.decode(byteArrayOf(), 17))) {
                viewModel.currentUrl = url
                return super.shouldOverrideUrlLoading(view, url)
            } else {
                try {
                    val intent = Intent(StringPool.get(byteArrayOf(), 213), Uri.parse(url))
                    // The application context has no activity task of its own, so a new task is
                    // required to start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppContext.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returns true even when starting the activity failed, so the WebView never loads
                // such a URL itself.
                return true
            }
        }

        return super.shouldOverrideUrlLoading(view, url)
    }
}
