/*
 * Shows a news widget screen: it reads a selected index from its arguments, shows a progress bar,
 * asks its view model to start SDK setup, and watches the SDK's shared init state. The view model
 * is scoped to this fragment through ViewModelProvider, and the cast in initData holds only
 * because createViewModel supplies a NewsTTViewModel.
 */
package app.news.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.crypto.xor.ByteStringDecoder
import app.ui.base3.LaunchViewModel
import app.ui.base.binding.BaseBindingFragment
import app.main.feature.news.R
import app.news.ui.binding.LoadingBinding
import ads.cpu.listener.SdkInitializer
import app.crypto.xor.StringDecoder

// 头条新闻 Fragment 的具体实现
class NewsTTFragment : BaseBindingFragment<ViewDataBinding, LaunchViewModel>() {
    @JvmField
    var selectedIndex = 0

    override fun getLayoutId(): Int = R.layout.news_fragment_tt

    override fun initView() {}

    override fun initData() {
        val args = arguments
        // When arguments are null or lack the key, selectedIndex keeps its current value, which is
        // 0 by default.
        selectedIndex = args?.getInt(StringDecoder.decode(byteArrayOf(), 209), selectedIndex) ?: selectedIndex
        // 读取但未使用的字符串参数
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 210), "")

        // 显示加载进度
        (binding as LoadingBinding).progressBar.visibility = View.VISIBLE

        val vm = viewModel as NewsTTViewModel
        vm.initSdk()
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to the view, so it stops when the view
     * is destroyed.
     */
    override fun initObserver() {
        // 监听 SDK 初始化状态
        SdkInitializer.initState.observe(viewLifecycleOwner, NewsWidgetObserver(this))
    }

    override fun createViewModel(): LaunchViewModel =
        ViewModelProvider(this)[NewsTTViewModel::class.java]

    companion object {
        // 类加载时预先解码字符串
        init {
            // Runs once, when the class is first initialized; the decoded results are discarded.
            ByteStringDecoder.decode(byteArrayOf(), 126)
            ByteStringDecoder.decode(byteArrayOf(), 46)
            ByteStringDecoder.decode(byteArrayOf(), 180)
        }
    }
}
