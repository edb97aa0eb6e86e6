/*
 * Shows a task's URL in a full-screen WebView and reports the outcome once navigation has been
 * routed. onCreateRootView creates the WebView, initLayout configures it and installs
 * PageWebViewClient, and onActivityCreated then loads args.url directly if UriRouter treats it as
 * a web URI, or otherwise routes it through the client. The client hands each URL to UriRouter;
 * unless the router returns nonzero for a URI its acceptor saw as web, the result goes to
 * finishCallback, which maps it to a ping type, sends a PingTask and closes the host activity.
 */
package app.flow.ad.handler

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.event.upload.PingTask
import app.ads.config.TaskInfo
import app.base.util.Logger
import app.common.ui.NfFragmentGamePushBinding
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.placeholder.EmptyRenderer as AnimatorFactory
import app.navigation.UriRouter
import app.web.client.WebDownloadListener
import kotlinx.coroutines.launch
import support.stream.core.function.ItemSink

/**
 * 外链
 */
class WebPageFragment : NfFragmentGamePushBinding() {

    /**
     * 任务数据
     */
    lateinit var args: TaskInfo

    /**
     * Lateinit, so onDestroyView checks isInitialized before stopping and destroying it.
     */
    private lateinit var webView: WebView

    /**
     * Null until initLayout runs; onActivityCreated then treats the URL as not loadable and the
     * safe call inside the launched coroutine does nothing.
     */
    private var webClient: PageWebViewClient? = null

    // 根视图在 onCreateRootView 中创建
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun initLayout() {
        with(webView.settings) {
            blockNetworkImage = false
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE ignores the HTTP cache so every visit fetches fresh content, and
            // MIXED_CONTENT_NEVER_ALLOW blocks insecure subresources on secure pages.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        this@WebPageFragment.webClient = PageWebViewClient(finishCallback)
        @Suppress("deprecation")
        with(webView) {
            webViewClient = this@WebPageFragment.webClient!!
            webChromeClient = WebChromeClient()
            setDownloadListener(WebDownloadListener())
        }
    }

    private val finishCallback: ItemSink<Int> = object : ItemSink<Int> {
        override fun accept(status: Int) {
            Logger.get(StringDecoder.decode(byteArrayOf(), 87))
                .debug(ByteStringDecoder.decode(byteArrayOf(), 207) + status)

            // Router result to ping type: 0 becomes 1, 2 becomes 3, and anything else, such as 1
            // or -1, becomes 2.
            val feedback = when (status) {
                0 -> {
                    1
                }

                2 -> {
                    3
                }

                else -> {
                    2
                }
            }

            // The ping carries the task's args, then the host activity is closed when it is an
            // AnimatorFactory, so each reported result ends the page.
            PingTask(args).apply {
                pingType = feedback
                run()
            }
            (activity as? AnimatorFactory)?.finish()
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // args is only set by WebFragmentFactory.newInstance; without it there is nothing to load,
        // so the page closes at once.
        if (!this@WebPageFragment::args.isInitialized) {
            (activity as? AnimatorFactory)?.finish()
            return
        }

        val url = args.url
        val canLoad = this@WebPageFragment.webClient?.let {
            // A parse exception leaves uri null, and that null is passed to isWebUri as it is.
            val uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                null
            }
            it.urlFilter.isWebUri(uri)
        } ?: false
        if (canLoad) {
            webView.loadUrl(url)
        } else {
            // A URL the router does not treat as web goes through the client's string overload in
            // the fragment's scope, which ends in finishCallback.
            scope.launch {
                this@WebPageFragment.webClient?.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    /**
     * Routes every URL the page tries to open through UriRouter and reports the route result
     * through resultCallback, letting the WebView itself load only URLs that got a nonzero result
     * and were accepted as web URIs.
     */
    private class PageWebViewClient(private val resultCallback: ItemSink<Int>) : WebViewClient() {

        /**
         * 处理webUri
         */
        private val urlAcceptor = UrlAcceptor()

        /**
         * Public so onActivityCreated can ask isWebUri before the first load; urlAcceptor is the
         * sink given to the router and records handled.
         */
        val urlFilter = UriRouter(urlAcceptor)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.get(StringDecoder.decode(byteArrayOf(), 55))
                .debug(ByteStringDecoder.decode(byteArrayOf(), 225) + url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Logger.get(ByteStringDecoder.decode(byteArrayOf(), 4))
                .debug(ByteStringDecoder.decode(byteArrayOf(), 84) + request?.url?.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.get(StringDecoder.decode(byteArrayOf(), 36))
                .debug(ByteStringDecoder.decode(byteArrayOf(), 107) + url)

            url?.also { validUri ->
                if (view == null) {
                    // Without a view there is nothing to navigate, so returning true cancels the
                    // load without reporting any result.
                    return true
                }

                // Reset before each route so the acceptance of a previous URL cannot carry over
                // into this decision.
                urlAcceptor.handled = false
                val result = urlFilter.route(validUri)
                // Example: route returns 1 and handled is true, so the default handling lets the
                // WebView load it; a 0 result, or a nonzero result with handled false, goes to
                // resultCallback and closes the page.
                if (result != 0 && urlAcceptor.handled) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                resultCallback.accept(result)
            }

            // Returning true here also covers a null url, which is dropped without any callback.
            return true
        }

        /**
         * 解析
         */
        private inner class UrlAcceptor() : ItemSink<Uri> {

            var handled = false

            override fun accept(item: Uri) {
                // Records whether the URI delivered by the router counts as a web URI;
                // shouldOverrideUrlLoading reads it right after route returns.
                handled = urlFilter.isWebUri(item)
            }
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup): View {
        this@WebPageFragment.webView = WebView(requireContext()).apply {
            // -1 is MATCH_PARENT for both dimensions, so the WebView fills its container.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }

        return webView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when the view was never created; destroy releases the WebView's resources
        // once the view is gone.
        if (this@WebPageFragment::webView.isInitialized) {
            this@WebPageFragment.webView.stopLoading()
            this@WebPageFragment.webView.destroy()
        }
    }

    companion object
}
