/*
 * Shows a refreshable list for one news entry passed in through the fragment arguments. initData
 * reads that entry into news, turns on the refresh indicator and asks NewsSingleViewModel to load
 * data for the entry's second value. initObserver sends the view model's newsList and type
 * LiveData to observer classes bound to this fragment, while initView sets up the list and its
 * refresh, load and retry listeners. NewsViewModel comes from the activity's store, so other
 * fragments of that activity share it.
 */
package app.feed.ui.refresh

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import O000O00O.o00Oo.oo00OO0.oO0o0O00.oOo00OoO.o00Oo
import O000O00O.o0oO0Ooo.oOo00Oo
import O000O00O.oOoo0o0o.o0O0OooO.oooO00Oo_2
import app.crypto.xor.StringDecoder
import ad.load.impl.AdLoader
import app.nav.fragment.ComponentHub
import app.model.pair.StringPair
import app.storage.prefs.getPrimaryColorResId
import app.ui.base3.LaunchViewModel
import app.ui.base.binding.BaseBindingFragment
import app.news.impl.feed.R
import ads.cpu.listener.AdapterSetup
import app.news.ui.feed.databinding.AdContainer as NewsFragmentNewsSingleBinding
import app.news.hot.tabs.NewsViewModel
import app.news.hot.tabs.ViewModelFactory

/**
 * 新闻单条目Fragment
 */
class NewsSingleFragment : BaseBindingFragment<NewsFragmentNewsSingleBinding, LaunchViewModel>() {
    /**
     * Scoped to this fragment's own store; the casts to NewsSingleViewModel elsewhere hold because
     * this call requests that class.
     */
    override fun createViewModel(): LaunchViewModel {
        return ViewModelProvider(viewModelStore, NewsSingleViewModelFactory())[NewsSingleViewModel::class.java]
    }

    /**
     * Lazy, so requireActivity is only reached after the fragment is attached.
     */
    val newsViewModel: NewsViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, ViewModelFactory())[NewsViewModel::class.java]
    }
    /**
     * Setup uses the shared newsViewModel's category and player.
     */
    val adapter: o00Oo by lazy {
        o00Oo(0, null, 3).apply {
            AdapterSetup.setupAdapter(requireActivity(), this, newsViewModel.category)
            AdapterSetup.bindClickListener(requireActivity(), this, newsViewModel.player)
        }
    }
    @JvmField
    var news: StringPair? = null

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_news_single
    }

    override fun initData() {
        // With no arguments or no matching entry, news stays null and loadData receives null.
        news = arguments?.getParcelable(oOo00Oo.o0OoOO(byteArrayOf(), 60))

        binding.refreshLayout.setRefreshing(true)

        (viewModel as NewsSingleViewModel).loadData(true, news?.second)
        // Ad preloading runs only when ComponentHub is inactive and the checked ad key is not
        // enabled.
        if (!ComponentHub.getInstance().isActive) {
            val adLoader = AdLoader
            if (!adLoader.getInstance().isEnabled(StringDecoder.decode(byteArrayOf(), 85))) {
                adLoader.getInstance().preloadDefault(StringDecoder.decode(byteArrayOf(), 68))
            }
        }
    }

    override fun initObserver() {
        (viewModel as NewsSingleViewModel).newsList.observe(viewLifecycleOwner, LoadStateObserver(this))
        (viewModel as NewsSingleViewModel).type.observe(viewLifecycleOwner, ListDataObserver(this))
    }

    override fun initView() {
        binding.errorLayout.errorView.visibility = View.GONE

        // The spinner takes the primary colour resolved from stored preferences.
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), getPrimaryColorResId(
                    requireContext()
                )
            )
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(oooO00Oo_2(requireContext(), LinearLayoutManager.VERTICAL))
        }

        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.refreshLayout.setOnLoadListener(FeedStateReset(this))
        binding.errorLayout.errorView.setOnClickListener(
            RetryClickListener(
                this
            )
        )
    }

    companion object Factory {
        @JvmField
        val Companion = this

        /**
         * A Bundle is always attached, even an empty one when news is null.
         */
        fun newInstance(news: StringPair?) = NewsSingleFragment().apply {
            val args = Bundle()
            news?.let { args.putParcelable(oOo00Oo.o0OoOO(byteArrayOf(), 31), it) }
            this.arguments = args
        }
    }

    /**
     * Reloads with the same key as initData after resetting the shared player and hiding the error
     * view.
     */
    fun loadNews() {
        newsViewModel.player?.reset()
        binding.errorLayout.errorView.visibility = View.GONE
        // Only switch the indicator on when it is not already showing
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.setRefreshing(true)
        }
        (viewModel as NewsSingleViewModel).loadData(true, news?.second)
    }
}
