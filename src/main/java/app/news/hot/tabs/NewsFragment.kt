/*
 * Shows a tabbed news screen in which a TabLayout drives a ViewPager of NewsListFragment pages
 * built from the adapter's StringPair items. initData reads a category name and a type from
 * arguments and stores them, with the matching player, in an activity-scoped NewsViewModel. It
 * then calls loadNews, which shows the loading view and launches a LoadNewsTask. Results come back
 * through newsList, which a TabsObserver watches for this fragment.
 */
package app.news.hot.tabs

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.crypto.xor.StringDecoder
import app.model.pair.StringPair
import app.nav.fragment.ComponentHub
import app.nav.fragment.TagKey
import app.feed.ui.refresh.NewsSingleFragment as NewsListFragment
import app.news.widget.R
import app.news.feature.main.databinding.AdLoader as NewsFragmentNewsMultiBinding
import app.ui.base.binding.BaseBindingFragment
import app.ui.base3.LaunchViewModel
import com.google.android.material.tabs.TabLayout

/**
 * 新闻多 Tab 页面，分类参数从 arguments 中读取。
 */
class NewsFragment : BaseBindingFragment<ViewDataBinding, LaunchViewModel>() {

    /**
     * ViewPager 的适配器，使用 [childFragmentManager] 创建。
     */
    val pagerAdapter by lazy { NewsPagerAdapter(childFragmentManager) }

    override fun getLayoutId(): Int = R.layout.news_fragment_news_multi

    /**
     * Because the ViewModel is scoped to the activity, it outlives this fragment's view, and any
     * fragment of that activity that asks for NewsViewModel gets the same instance. The factory
     * runs only when no instance exists yet.
     */
    override fun createViewModel(): LaunchViewModel {
        val owner: ViewModelStoreOwner = requireActivity()
        val factory: ViewModelProvider.Factory = ViewModelFactory()
        // 先从 Activity 的 ViewModelStore 中取已有实例，没有再用工厂创建并放入
        return ViewModelProvider(owner, factory).get(NewsViewModel::class.java)
    }

    override fun initData() {
        // If the arguments or their keys are missing, the category falls back to an empty string
        // and the type to 0. For example, no arguments at all gives category "" and type 0, and
        // type 0 later makes onCleared clear the cache.
        val categoryName = arguments?.getString(o0OoOO(byteArrayOf(), 30), "").orEmpty()
        val type = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 76)) ?: 0

        (viewModel as NewsViewModel).run {
            TagKey.info(
                o0OoOO(byteArrayOf(), 225),
                StringDecoder.decode(byteArrayOf(), 64) + categoryName +
                    StringDecoder.decode(byteArrayOf(), 67) + type
            )
            this.type = type
            category = categoryName
            // findHandler may return null, so every player call in this fragment uses a safe call.
            this.player = ComponentHub.getInstance().findHandler(categoryName)
            player?.onCreate()
        }

        loadNews()
    }

    override fun initObserver() {
        (viewModel as NewsViewModel).newsList.observe(viewLifecycleOwner, TabsObserver(this))
    }

    override fun initView() {
        val binding = binding as NewsFragmentNewsMultiBinding
        binding.run {
            val listener = ViewPagerTabListener(viewPager)
            // 同一个 listener 只注册一次
            tabLayout.addOnTabSelectedListener(listener)
            tabLayout.setupWithViewPager(viewPager)
            // Retry goes through the same load path, so the loading view shows again and the retry
            // view hides.
            errorLayout.retryView.setOnClickListener {
                loadNews()
            }
        }
    }

    /** 显示加载视图并开始加载数据。 */
    fun loadNews() {
        TagKey.info(StringDecoder.decode(byteArrayOf(), 112), o0OoOO(byteArrayOf(), 161) + this)
        val binding = binding as NewsFragmentNewsMultiBinding
        binding.loadingView.visibility = View.VISIBLE
        binding.errorLayout.retryView.visibility = View.GONE
        val viewModel = viewModel as NewsViewModel
        viewModel.launch(LoadNewsTask(viewModel, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as NewsViewModel).player?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (viewModel as NewsViewModel).player?.onResume()
    }

    /**
     * The flag 1 selects the resume-only-current-fragment behavior, so only the visible page
     * reaches the resumed state.
     */
    class NewsPagerAdapter(
        fragmentManager: FragmentManager,
    ) : FragmentPagerAdapter(fragmentManager, 1) {

        /** 各页对应的 tab 数据。 */
        @JvmField
        var items: List<StringPair>? = null

        /**
         * position is expected to be below getCount, which is the size of items. When items is
         * null, the page is created with a null item.
         */
        override fun getItem(position: Int): Fragment {
            val item = items?.get(position)
            return NewsListFragment.newInstance(item)
        }

        /**
         * A null list counts as zero pages, so the pager stays empty until items is set.
         */
        override fun getCount(): Int = items?.size ?: 0
    }

    class ViewPagerTabListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // 切换到该 tab 对应的页面。
            if (tab == null) return
            val index = tab.position
            viewPager.currentItem = index
        }
    }

    companion object {
        init {
            // 类加载时执行的解码调用，结果未使用。
            StringDecoder.decode(byteArrayOf(), 242)
            o0OoOO(byteArrayOf(), 94)
            StringDecoder.decode(byteArrayOf(), 237)
        }
    }
}
