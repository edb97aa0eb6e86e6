/*
 * Shows a pull-to-refresh list of hot news for one tab, with its state held in a HotNewsViewModel.
 * initData reads the tab id and title from the fragment arguments, stores them on the view model
 * with a handler looked up by that id, may preload ads, and starts the first load. initObserver
 * sends refresh and load-more results to observer objects, and initView sets up the window, the
 * list and the listeners. reload resets the handler and repeats the first load.
 */
package app.news.hot

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.cpu.listener.AdapterSetup
import text.cipher.StringCipher
import app.crypto.xor.StringDecoder
import app.news.R
import app.news.ui.binding.RefreshListBinding
import app.nav.fragment.ComponentHub
import app.ui.base.binding.BaseBindingFragment
import ad.load.impl.AdLoader
import app.storage.prefs.getPrimaryColorResId

class HotNewsFragment : BaseBindingFragment<RefreshListBinding, HotNewsViewModel>() {
    /**
     * Built on first access, and it reads viewModel.tabId and handler at that moment. If it is
     * touched before initData sets them, it binds the default tab id and handler.
     */
    val dialog by lazy {
        O000O00O.o00Oo.oo00OO0.oO0o0O00.oOo00OoO.o00Oo().apply {
            AdapterSetup.setupAdapter(requireActivity(), this, viewModel.tabId)
            AdapterSetup.bindClickListener(requireActivity(), this, viewModel.handler)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_hot_news
    }

    override fun createViewModel(): HotNewsViewModel {
        return ViewModelProvider(
            viewModelStore, NewsMultiViewModelFactory()
        )[HotNewsViewModel::class.java]
    }

    override fun initData() {
        // If the arguments or the key are missing, this falls back to an empty string, so tabId is
        // never null.
        val id = arguments?.getString(StringDecoder.decode(byteArrayOf(), 237), "") ?: ""
        val title = arguments?.getString(StringCipher.decode(byteArrayOf(), 12), "") ?: ""

        binding.titleText.text = title
        // The spinner is turned on before loadHotNews(true) runs, so the first load shows as a
        // refresh.
        binding.swipeRefresh.isRefreshing = true
        viewModel.apply {
            tabId = id
            this.title = title
            // This can be null when no handler is registered for the id, which is why reload calls
            // reset with a safe call.
            handler = ComponentHub.getInstance().findHandler(id)
        }
        // The preload runs only when the loader reports that the decoded key is not enabled.
        if(!AdLoader.getInstance().isEnabled(StringDecoder.decode(byteArrayOf(), 52))){
            AdLoader.getInstance().preloadDefault(StringCipher.decode(byteArrayOf(), 55))
        }
        viewModel.loadHotNews(true)

    }

    override fun initObserver() {
        viewModel.refreshData.observe(viewLifecycleOwner, ListStateObserver(this@HotNewsFragment))
        viewModel.moreData.observe(viewLifecycleOwner, LoadMoreObserver(this@HotNewsFragment))

    }

    override fun initView() {
        // 状态栏透明化
        val window: Window? = activity?.window
        window?.apply {
            statusBarColor = Color.TRANSPARENT
            // Together with the transparent color, this lets the content draw under the status bar
            // while the layout stays stable.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // 处理刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The params object is changed and then assigned back, because assigning it is
                // what makes the window apply the cutout mode.
                val params = attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }

        // The toolbar root starts hidden. It carries the retry listener, and reload hides it
        // again.
        binding.toolbar.root.visibility = View.GONE

        binding.coverImage.setOnClickListener(CloseClickListener(this))

        // The spinner colors come from the app's primary color resource, which is read from
        // preferences.
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), getPrimaryColorResId(requireContext())
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            O000O00O.oOoo0o0o.o0O0OooO.oooO00Oo_2(requireContext(), 1)
        )


        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.swipeRefresh.setOnLoadListener(DialogCancelListener(this))
        binding.toolbar.root.setOnClickListener(RetryClickListener(this))
    }


    companion object {
        /**
         * Exposes the companion object to Java as a static field.
         */
        @JvmField
        val companion = this
    }

    /**
     * Hides the retry toolbar and turns the spinner on only if it is not already spinning. It then
     * requests a fresh load just as initData does.
     */
    fun reload() {
        viewModel.handler?.reset()
        binding.toolbar.root.visibility = View.GONE
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadHotNews(true)
    }
}
