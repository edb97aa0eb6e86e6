/*
 * Forwards the WebView's page-load progress percentage into the shared view model's progress
 * LiveData, after the platform's default handling.
 */
package app.news.listeners

import android.webkit.WebChromeClient
import android.webkit.WebView

class BrowserChromeClient(val viewModel: BrowserViewModel) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.setValue(newProgress)
    }
}
