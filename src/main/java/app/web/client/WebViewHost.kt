/*
 * Keeps a WebView's loading, progress and URL state in LiveData and configures the WebView that
 * shows it. setupWebView applies the settings and installs one of two inner page clients, plus a
 * chrome client. The chrome client publishes progress, evaluates a script at 100 percent and opens
 * a file chooser. loadInitialUrl then loads the URL that setCurrentUrl stored. The page clients
 * decide which navigations stay in the WebView, either by scheme or through UriRouter.
 */
package app.web.client

import app.crypto.xor.StringDecoder.decode as decodeText
import ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.base.di.AppComponentHolder
import app.base.state.UpdateState
import app.crypto.join.appendDecoded
import app.crypto.xor.StringDecoder
import app.navigation.UriRouter
import base.tools.anim.core.helper.utils.AnimUtils
import stream.function.ItemSink

class WebViewHost : BaseViewModel() {
    /**
     * Starts as a plain true value. PlainWebClient replaces it with a labeled state when a page
     * finishes with an error.
     */
    val loadingState = MutableLiveData<UpdateState<Boolean>>(UpdateState.Value(true))
    /**
     * Both states start labeled with no value. progressState gets Progress for each step under 100
     * and Value(100) when loading finishes.
     */
    val progressState = MutableLiveData<UpdateState<Int>>(UpdateState.Labeled(decodeText(byteArrayOf(), 23), null))
    val urlState = MutableLiveData<UpdateState<String>>(UpdateState.Labeled(StringDecoder(byteArrayOf(), 72), null))

    /**
     * Set by onShowFileChooser, so the result for fileChooserRequestCode can later be handed back
     * to the WebView.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    val fileChooserRequestCode = 0x9001

    // scheme 白名单
    val allowedSchemes = listOf("http", "https")

    fun loadInitialUrl(webView: WebView) {
        // Resets the error count of a PageLoadWebViewClient before a new load, only on Android O
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val client = webView.webViewClient as? PageLoadWebViewClient
            client?.hasError = 0
        }
        // Loads nothing while urlState has no non-null value, so setCurrentUrl normally runs
        // first.
        urlState.value?.value?.let { webView.loadUrl(it) }
    }

    /**
     * The forgot flag picks FilteredWebClient over PlainWebClient. initialUrl is not loaded here
     * but is evaluated as script once progress reaches 100.
     */
    fun setupWebView(webView: WebView, initialUrl: String?, listener: WebPageListener?, forgot: Boolean) {
        val settings = webView.settings

        // JavaScript and DOM storage are enabled, every load bypasses the cache, and insecure
        // content on secure pages is refused.
        settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // WebViewClient
        webView.webViewClient = if (forgot) FilteredWebClient(listener) else PlainWebClient(listener)

        // 下载监听
        webView.setDownloadListener(WebDownloadListener())

        // ChromeClient
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressState.value = UpdateState.Value(100)
                    // 注入可选的页面级脚本（如需）
                    if (!initialUrl.isNullOrEmpty()) {
                        var jsCode = initialUrl
                        // Text that does not start with the decoded marker is first combined with
                        // another decoded string by appendDecoded.
                        if (!jsCode!!.startsWith(StringDecoder(byteArrayOf(), 64))) {
                            jsCode = appendDecoded(byteArrayOf(), 98, StringBuilder(), jsCode)
                        }
                        webView.evaluateJavascript(jsCode, JsResultCallback(this@WebViewHost))
                    }
                } else {
                    progressState.value = UpdateState.Progress(newProgress)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fileCallback = filePathCallback

                // Each !! throws when the view, its context or the enclosing activity is null.
                val activityForResult = AnimUtils.findActivity(webView!!.context!!)!!
                val intent = Intent(decodeText(byteArrayOf(), 134))
                intent.addCategory(decodeText(byteArrayOf(), 195))
                intent.type = StringDecoder(byteArrayOf(), 144)
                // If no activity can handle the chooser, the exception is caught and a short toast
                // is shown instead.
                try {
                    activityForResult.startActivityForResult(
                        Intent.createChooser(
                            intent,
                            StringDecoder(byteArrayOf(), 163)
                        ),
                        fileChooserRequestCode
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        AppComponentHolder.baseAppComponent.context,
                        StringDecoder(byteArrayOf(), 51),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return true
            }
        }
    }

    // 对外状态设置
    fun setCurrentUrl(url: String) {
        urlState.value = UpdateState.Value(url)
    }

    // 搜索结果页：所搜的关键词，操作按钮重新载入当前页
    private var searchKeyword: String = ""

    fun setSearchKey(key: String) {
        searchKeyword = key
    }

    fun onActionClick(webView: WebView) {
        webView.reload()
    }

    inner class PlainWebClient(listener: WebPageListener?) : PageLoadWebViewClient(listener) {
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            if (webView == null || url == null) return true
            val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
            // 具体跳转逻辑可按 allowedSchemes 判定
            return !allowedSchemes.contains(scheme)
        }

        override fun onPageLoaded(view: WebView, url: String, hasError: Boolean) {
            if (!hasError) {
                // A finished load without error sets a plain true value. An error sets a labeled
                // state that still carries true.
                loadingState.value = UpdateState.Value(true)
            } else {
                loadingState.value = UpdateState.Labeled(
                    StringDecoder(byteArrayOf(), 85),
                    true
                )
            }
        }
    }

    inner class FilteredWebClient(listener: WebPageListener?) : PageLoadWebViewClient(listener) {
        /**
         * checker is created before urlChecker but reads it only inside accept, which runs during
         * route, after both exist.
         */
        val checker = UrlCheckCallback()
        val urlChecker = UriRouter(checker)
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            if (webView == null || url == null) return true

            // The flag is reset before each route because one checker is shared by every URL this
            // client sees.
            checker.allowed = false
            val result = urlChecker.route(url)
            // Only a nonzero route result together with a web Uri reported to accept falls through
            // to the parent class's handling. Everything else stays out of the WebView.
            if (result != 0 && checker.allowed) return super.shouldOverrideUrlLoading(webView, url)
            return true
        }

        inner class UrlCheckCallback : ItemSink {
            var allowed: Boolean = false
            override fun accept(item: Any) {
                // Records whether the Uri that UriRouter hands over counts as a web Uri. The cast
                // throws for any other item type.
                allowed = urlChecker.isWebUri(item as Uri)
            }
        }
    }
}
