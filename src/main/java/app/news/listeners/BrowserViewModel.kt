/*
 * Holds the browser screen's observable state, which the chrome and web-view clients write from
 * WebView callbacks and the screen can observe.
 */
package app.news.listeners

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import support.text.StringPool
import app.ui.base3.LaunchViewModel

class BrowserViewModel : LaunchViewModel() {
    val pageTitle = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val isReady = MutableLiveData<Boolean>()

    /**
     * Written by the web-view client with each URL it lets load inside the WebView.
     */
    @JvmField
    var currentUrl: String? = null

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    companion object {
        const val PROGRESS_NONE = 0

        init {
            StringPool.get(byteArrayOf(), 85)
        }
    }
}
