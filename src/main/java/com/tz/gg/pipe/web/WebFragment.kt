/*
 * Hosts a routed WebView page. When the activity is created, it reads page parameters from a
 * shared registry, sets up the WebView through an activity-scoped WebViewHost view model,
 * optionally attaches an interceptor supplied by a routed WebViewInterruptServer, and loads the
 * URL. A back press first walks back through the WebView history. When no history is left, the
 * callback disables itself and asks the hosting PageOperator to finish the page.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.frame.ui.kit.page.fragment.BaseFragment
import base.frame.ui.kit.page.fragment.PageOperator
import app.common.store.RouterRegistry as ParamHolder
import app.base.util.Logger
import base.module.sense.web.databinding.FragmentWebBinding
import app.web.client.ScrollLoadListener
import app.web.client.WebViewHost
import app.web.client.WebRouter.Params as WebPageParams
import base.tools.anim.core.helper.utils.AnimUtils
import app.util.text.codec.StringCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import core.TextCodec

@Route(path = "/pipe/sense/web")
class WebFragment : BaseFragment<FragmentWebBinding>() {

    private val backPressCallback = BackPressCallback()

    var url = ""
    private var pageTitle = ""
    private var pageKey: String? = StringCodec.decode(byteArrayOf(), 177)
    private var preloaded = false
    private var interruptServer: WebViewInterruptServer? = null
    val started = AtomicBoolean(false)

    /**
     * Scoped to the activity, so every fragment of that activity gets the same WebViewHost
     * instance. NewInstanceFactory builds it through a no-argument constructor.
     */
    val viewModel: WebViewHost by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewHost::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the registry on first use so that the non-null assertion on the next line holds.
        if (ParamHolder.instance == null) ParamHolder.instance = ParamHolder()
        val holder = ParamHolder.instance!!
        // A null lookup result ends setup here, so the WebView is neither configured nor loaded.
        val params = AnimUtils.obtain(holder, TextCodec.decode(byteArrayOf(), 60)) as WebPageParams? ?: return
        // Inside with(params), this refers to params, so the alias is needed to assign the
        // fragment's own fields.
        val native = this
        with(params) {
            native.url = this.url
            native.pageTitle = this.title
            native.pageKey = this.key
            native.preloaded = this.preloaded
        }
        val server = ARouter.getInstance().build(StringCodec.decode(byteArrayOf(), 119)).navigation() as? WebViewInterruptServer
        if (server != null) interruptServer = server
        viewBinding.viewModel = viewModel
        // A fallback key keeps the non-null assertion in the interceptor lookup below from
        // failing.
        if (pageKey.isNullOrEmpty()) pageKey = StringCodec.decode(byteArrayOf(), 130)
        val interruptor = interruptServer?.getInterruptor(pageKey!!)
        // 初始化WebView
        viewModel.setupWebView(viewBinding.webView, pageTitle, interruptor, preloaded)
        // The interceptor receives the WebView before the URL is recorded and loaded, so its hooks
        // exist before the first request.
        if (interruptor != null) interruptor.onWebEvent(requireActivity(), requireActivity(), viewBinding.webView)
        this.viewModel.setCurrentUrl(url)
        // Tapping the loading state asks the view model to load the initial URL again.
        viewBinding.loadingState.setOnClickListener { viewModel.loadInitialUrl(viewBinding.webView) }
        this.viewBinding.webView.loadUrl(url)
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.webView.setOnScrollChangeListener(ScrollLoadListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown errors are swallowed so that destroying the view cannot crash the fragment.
        try {
            viewBinding.webView.stopLoading()
            viewBinding.webView.destroy()
        } catch (_: Exception) {
        }
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // The fragment is passed as lifecycle owner, so the callback is removed when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    private inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val webView: WebView? = viewBinding.webView
            val canOnBack = webView != null && webView.canGoBack()// 当前界面是否可以返回
            if (canOnBack) webView?.goBack() // 返回到上级页面
            if (!canOnBack) {
                // Disabling the callback lets later back presses fall through to other handlers.
                isEnabled = false
                Logger.log(StringCodec.decode(byteArrayOf(), 128))
                val pageOperator = activity as? PageOperator
                if (pageOperator != null) {
                    // finishPage runs in a coroutine bound to the activity's lifecycle scope.
                    pageOperator.lifecycleScope.launch { pageOperator.finishPage() }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
