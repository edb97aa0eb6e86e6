package app.news.hot.tabs

import O000O00O.o0OOoOo0.o00OooOo
import O000O00O.o0OOoOo0.o0OoO00O
import O000O00O.o0OOoOo0.oo0OO0OO
import O000O00O.o0OOoOo0.ooooooO0
import O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO
import O000O00O.oo00OO0.oOo00OoO.oO0OOOO0
import O000O00O.oo00OO0.oOo00OoO.oo0o00oo_2
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.crypto.xor.StringDecoder
import app.model.pair.StringPair
import app.nav.fragment.ComponentHub
import app.nav.fragment.TagKey
import app.news.hot.list.NewsListFragment
import app.news.widget.R
import app.news.widget.databinding.NewsFragmentNewsMultiBinding
import app.ui.base.binding.BaseBindingFragment
import app.ui.base3.LaunchViewModel
import com.google.android.material.tabs.TabLayout

/**
 * 新闻多 Tab 页面，分类参数从 arguments 中读取。
 */
class NewsFragment : BaseBindingFragment() {

    /**
     * ViewPager 的适配器，使用 [childFragmentManager] 创建。
     */
    val pagerAdapter by lazy { NewsPagerAdapter(childFragmentManager) }

    override val layoutId: Int
        get() = R.layout.news_fragment_news_multi

    override fun createViewModel(): LaunchViewModel {
        val owner: o00OooOo = requireActivity()
        val factory: ooooooO0.o00Oo = ViewModelFactory()
        val viewModelStore: o0OoO00O = owner.viewModelStore
        val canonicalName = NewsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // 先从 Activity 的 ViewModelStore 中取已有实例，没有再用工厂创建并放入
        var model: oo0OO0OO? = viewModelStore.oOo00Oo[key]
        if (NewsViewModel::class.java.isInstance(model)) {
            if (factory is ooooooO0.oOOooO0o) {
                factory.o00Oo(model)
            }
        } else {
            model = if (factory is ooooooO0.oOOoooOo) {
                factory.oOOoooOo(key, NewsViewModel::class.java)
            } else {
                factory.oOo00Oo(NewsViewModel::class.java)
            }
            viewModelStore.oOo00Oo.put(key, model)?.oOOooO0o()
        }
        return model as NewsViewModel
    }

    override fun initData() {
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
            this.player = ComponentHub.getInstance().findHandler(categoryName)
            player?.onCreate()
        }

        loadNews()
    }

    override fun initObserver() {
        (viewModel as NewsViewModel).newsList.oO0O000o(viewLifecycleOwner, TabsObserver(this))
    }

    override fun initView() {
        val binding = binding as NewsFragmentNewsMultiBinding
        binding.run {
            val listener = ViewPagerTabListener(viewPager)
            // 同一个 listener 只注册一次
            if (!tabLayout.oO0O0.contains(listener)) {
                tabLayout.oO0O0.add(listener)
            }
            tabLayout.setupWithViewPager(viewPager)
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

    class NewsPagerAdapter(
        fragmentManager: oo0o00oo_2,
    ) : oO0OOOO0(fragmentManager, 1) {

        /** 各页对应的 tab 数据。 */
        var items: List<StringPair>? = null

        override fun oOOO00O0(position: Int): Fragment {
            val item = items?.get(position)
            return NewsListFragment.newInstance(item)
        }

        override fun oOOooO0o(): Int = items?.size ?: 0
    }

    class ViewPagerTabListener(val viewPager: ViewPager) : TabLayout.oOo00OoO {
        override fun oOo00Oo(tab: TabLayout.oO0O000o?) {}
        override fun oOOoooOo(tab: TabLayout.oO0O000o?) {}

        override fun o00Oo(tab: TabLayout.oO0O000o?) {
            // 切换到该 tab 对应的页面。
            if (tab == null) return
            val index = tab.oOo00OoO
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
