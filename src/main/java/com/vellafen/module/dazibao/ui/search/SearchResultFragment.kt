/*
 * Shows search results for a keyword in a web view. In onActivityCreated, ARouter injection fills
 * the routed key first; that key, or else the keyword event held by the activity-scoped
 * SearchViewModel, is passed to the WebViewHost view model and picks which URL loads. The
 * toolbar's navigation button steps back through web history before asking the host activity to
 * navigate back, and the web view is stopped and destroyed when the view goes.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.module.dazibao.R
import com.app.module.dazibao.databinding.CleanItem
import app.search.ui.SearchViewModel as ActionHandler
import app.web.client.WebViewHost
import base.frame.ui.kit.page.fragment.BaseFragment
import com.common.core.ui.base.page.FragmentFrameHost

@Route(
    path = "/quavilor/search/result"
)
class SearchResultFragment : BaseFragment<CleanItem>() {

    @JvmField
    @Autowired(name = "searchKey")
    var searchKey: String? = ""

    /**
     * Scoped to the activity, so the keyword event is shared with other fragments of that
     * activity.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActionHandler::class.java)
    }
    val searchViewModel by lazy {
        // Also activity-scoped, but built with NewInstanceFactory, which needs WebViewHost to have
        // a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewHost::class.java)
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): CleanItem {
        val dataBinding = DataBindingUtil.inflate<CleanItem>(inflater, R.layout.quavilor__layout_search_result, container, false)
        return dataBinding
    }

    override fun initLayout(
    ) {
        binding.toolbar.setNavigationOnClickListener {
            // The web view goes back first; only without history does the host activity handle it
            val webView = binding.webView
            val handleBackPress = if (webView != null && webView.canGoBack()) {
                webView.goBack()
                true
            } else {
                false
            }
            if (!handleBackPress) {
                (activity as? FragmentFrameHost)?.navigateBack()
            }
        }
    }

    override fun onActivityCreated(
            savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(savedInstanceState)
        // Must run before searchKey is read below; without it searchKey keeps its empty default.
        ARouter.getInstance().inject(this)
        binding.toolbar.title = o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 53)

        // The web view is set up here, before the URL is loaded at the end of this method.
        searchViewModel?.setupWebView(binding.webView, "", null, false)
        val s0 = activityViewModel.keywordEvent.value?.toString() ?: ""
        // A key passed through the route wins over the shared search text
        val searchkey = if (searchKey.isNullOrEmpty()) {
            s0
        } else {
            searchKey!!
        }
        searchViewModel?.setSearchKey(searchkey)

        binding.actionButton.setOnClickListener {
            searchViewModel.onActionClick(binding.webView)
        }

        // An empty key loads a URL from a call with fixed arguments; otherwise the key is passed
        // to the call that builds the URL.
        binding.webView.loadUrl(
                if (searchkey.isEmpty()) {
                    o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 131)
                } else {
                    o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo.o00Ooo0O(byteArrayOf(), 130, StringBuilder(), searchkey)
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from stopping or destroying the web view are caught, so onDestroyView
        // finishes without throwing.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
        }
    }

    companion object {

    }
}
