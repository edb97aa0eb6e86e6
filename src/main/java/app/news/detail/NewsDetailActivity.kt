/*
 * Shows a news article in a WebView with a title bar, loading progress, an error view with retry,
 * and a banner ad, then reports back when the screen closes. Callers start it through
 * Launcher.startActivity, which packs a title, URL and source type into intent extras and stores a
 * completion callback in a shared static field. initView reads the extras back and attaches
 * WebView clients that feed page title, loading, progress and ready state into BrowserViewModel.
 * initObserver binds those LiveData values to the screen's observers. Back presses walk the
 * WebView history before closing, and onDestroy tears down the WebView and fires the stored
 * callback once.
 */
package app.news.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import ad.load.impl.AdLoader
import app.ad.cache.view.AdViewFactory
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.nav.fragment.TagKey
import app.nav.fragment.ComponentHub
import app.news.R
import app.news.ad.view.MediaSimpleAdHolder
import app.news.listeners.BrowserChromeClient
import app.news.listeners.BrowserViewModel
import app.news.listeners.BrowserWebViewClient
import app.news.listeners.DownloadStartListener
import app.news.listeners.ErrorViewObserver
import app.news.listeners.FinishClickListener
import app.news.listeners.ProgressObserver
import app.news.listeners.ResultConsumer
import app.news.listeners.RetryClickListener
import app.news.listeners.TextZoomObserver
import app.news.listeners.TitleObserver
import app.news.listeners.VisibilityObserver
import app.news.listeners.WebLoadClickListener
import app.news.ui.binding.NewsBinding as NewsDetailBinding
import app.news.widget.hot.HotWidgetHelper
import app.ui.base.binding.BaseBindingActivity
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

/**
 * 新闻详情页 (WebView)
 */
class NewsDetailActivity : BaseBindingActivity<NewsDetailBinding, BrowserViewModel>() {

    /**
     * A public JVM field, so Java code can read and write it directly; it stays empty until
     * initView fills it from the intent.
     */
    @JvmField
    var url = ""
    private var title = ""
    /**
     * Defaults to 0 when the extra is missing; the value 2 triggers the hot-widget refresh in
     * initView.
     */
    private var sourceType = 0

    companion object Launcher {
        init {
            StringDecoder.decode(byteArrayOf(), 16)
            TextDecoder.decode(byteArrayOf(), 110)
            StringDecoder.decode(byteArrayOf(), 136)
            StringDecoder.decode(byteArrayOf(), 4)
        }

        /**
         * Shared by all instances: each startActivity call overwrites it, so only the callback
         * from the latest launch survives, and onDestroy clears it after calling it.
         */
        @JvmField
        var finishCallback: Consumer<Boolean?>? = null

        fun startActivity(
            context: Context,
            title: String,
            url: String,
            sourceType: Int,
            callback: Consumer<Boolean?>?
        ) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires the new-task flag, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 81), title)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 117), url)
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 45), sourceType)
            // The callback is stored before the launch, so it is already in place by the time this
            // screen can be destroyed.
            finishCallback = callback
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_nd
    }

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this).get(BrowserViewModel::class.java)
    }

    override fun initObserver() {
        ComponentHub.instance.observers.observe(this, TextZoomObserver(this))
        this.viewModel.pageTitle.observe(this, TitleObserver(this))
        this.viewModel.isLoading.observe(this, VisibilityObserver(this))
        this.viewModel.progress.observe(this, ProgressObserver(this))
        this.viewModel.isReady.observe(this, ErrorViewObserver(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each missing extra falls back to an empty string or 0, so a bare intent reaches the
        // empty-URL check below instead of failing on null.
        title = intent?.getStringExtra(TextDecoder.decode(byteArrayOf(), 159)) ?: ""
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 25)) ?: ""
        sourceType = intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 160), 0) ?: 0
        TagKey.info(
            TextDecoder.decode(byteArrayOf(), 24),
            StringDecoder.decode(byteArrayOf(), 80) + title + StringDecoder.decode(byteArrayOf(), 127) + url +
                StringDecoder.decode(byteArrayOf(), 53) + sourceType
        )
        // With no URL, nothing is set up: the error is logged and the activity closes before the
        // WebView, the widget or the ad is touched.
        if (url.isEmpty()) {
            TagKey.error(
                StringDecoder.decode(byteArrayOf(), 177),
                TextDecoder.decode(byteArrayOf(), 34)
            )
            finish()
            return
        }
        binding.titleText.setText(title)

        // 微件更新
        if (sourceType == 2) {
            // This runs only for source type 2: the widget keyword is cleared and the hot widget
            // is redrawn.
            HotWidgetProvider.setKeyword("")
            HotWidgetHelper.update()
        }

        // JavaScript, DOM storage and script-opened windows are on for article pages, and local
        // file access is off. Mixed content follows compatibility mode, so HTTPS pages may still
        // load some HTTP resources.
        binding.webView.getSettings().apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = TextDecoder.decode(byteArrayOf(), 97)
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.getSettings().setBlockNetworkImage(false)

        // Both clients receive the view model, and this is how page events reach the LiveData
        // observed in initObserver.
        binding.webView.setWebViewClient(BrowserWebViewClient(this.viewModel))
        binding.webView.setWebChromeClient(BrowserChromeClient(this.viewModel))
        binding.webView.setDownloadListener(DownloadStartListener.INSTANCE)
        // The clients are attached before this call, so callbacks from the first page load are
        // captured.
        this.viewModel.loadUrl(binding.webView, url)

        // The ad is requested alongside the page and shown in adContainer; its result goes to a
        // shared consumer, not back to this activity.
        AdLoader.getInstance().loadAd(
            TextDecoder.decode(byteArrayOf(), 33),
            AdViewFactory.create(binding.adContainer),
            this,
            MediaSimpleAdHolder(),
            360, 0,
            ResultConsumer.INSTANCE
        )
    }

    override fun initData() {
        // A zero colour makes the status bar transparent, so content laid out fullscreen shows
        // beneath it.
        getWindow().setStatusBarColor(0)
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = getWindow().getAttributes()
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            getWindow().setAttributes(lp)
        }
        // On M and later, these flags replace the set above: the status bar gets dark icons, and
        // LAYOUT_STABLE is no longer included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentWindow = getWindow()
            if (currentWindow != null) {
                val decor = currentWindow.getDecorView()
                val ui = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decor.setSystemUiVisibility(ui)
            }
        }
        // The header's reload button starts hidden, though its click handler is still attached
        // below.
        binding.header.reloadButton.setVisibility(View.GONE)
        binding.retryButton.setOnClickListener(RetryClickListener(this))
        binding.closeButton.setOnClickListener(FinishClickListener(this))
        binding.header.reloadButton.setOnClickListener(WebLoadClickListener(this))
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy(), as the platform expects, so it
        // is not destroyed while still in the view hierarchy.
        val parent = binding.webView.getParent()
        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // The callback fires with true after the base teardown and is then cleared, so it runs at
        // most once and the static field stops holding it.
        if (finishCallback != null) {
            finishCallback!!.accept(true)
            finishCallback = null
        }
    }

    /**
     * The WebView pauses and resumes with the activity, so page activity such as animations and
     * media halts while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Steps back through the WebView history when it can, so the activity closes only from the
     * first loaded page; onBackPressed routes here as well.
     */
    fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
