/*
 * Serves as the base for fragments that host one page inside the tab-container layout. It inflates
 * that layout and shows or hides its tab bar according to hasTabBar. On first visibility it
 * resolves the page named by getPageKey. One particular key is answered synchronously from a
 * fragment NavFragment already holds, wrapped as an ApiResult with code 0, or code 1 with a
 * message when none is found. Every other key is loaded in the activity's lifecycle scope through
 * TabPageLoadBlock. Both paths hand their result to the same TabPageCallback.
 */
package app.startup.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.arch.core.component.fragment.BaseBindingFragment
import app.nav.fragment.NavFragment
import app.func.ApiResult
import app.lib.open.databinding.OpenFragmentTabContainerBinding
import app.logging.LogUtil
import app.crypto.xor.StringDecoder
import app.util.view.ViewHelper
import kotlinx.coroutines.launch
import text.cipher.StringCipher

abstract class BaseStartupFragment : BaseBindingFragment() {

    companion object {
        @JvmField
        val DEFAULT_TYPE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 188)
        }
    }

    /**
     * The provider is scoped to the activity, so every fragment of that activity shares one
     * TabContainerViewModel. Being lazy, requireActivity runs only on first use, after attachment.
     */
    private val viewModelLazy: Lazy<TabContainerViewModel> = lazy {
        ViewModelProvider(requireActivity())
            .get(TabContainerViewModel::class.java)
    }

    /**
     * This is read once per binding creation, so overriding it to return true makes the tab bar
     * visible.
     */
    open fun hasTabBar(): kotlin.Boolean = false

    /**
     * Key of the page shown in this container.
     */
    abstract fun getPageKey(): String

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false leaves attaching the returned root view to the fragment framework.
        val binding = OpenFragmentTabContainerBinding.inflate(
            inflater, container, false
        )

        if (hasTabBar()) {
            binding.tabBar.visibility = View.VISIBLE
        } else {
            binding.tabBar.visibility = View.GONE
        }

        return binding
    }

    fun adjustTopPadding() {
        val layout = (getBinding() as OpenFragmentTabContainerBinding).contentLayout
        ViewHelper.applyPadding(byteArrayOf(), 75, layout, 0)
    }

    /**
     * Padding is adjusted before the page is resolved, so the content layout is sized before a
     * page lands in it.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        LogUtil.d(StringCipher.decode(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 37) + getPageKey())

        adjustTopPadding()

        val tabVm = viewModelLazy.value
        val activity = requireActivity()
        val pageKey = getPageKey()

        val callback = TabPageCallback(this)

        if (pageKey == StringDecoder.decode(byteArrayOf(), 190)) {
            val preLoadedFragmentHolder =
                NavFragment.obtain().findFragment(0, StringDecoder.decode(byteArrayOf(), 103))
            // When no held fragment is found, the result carries only a code and a message, with
            // no fragment.
            val result: ApiResult<Fragment> = if (preLoadedFragmentHolder != null) {
                ApiResult(0, StringDecoder.decode(byteArrayOf(), 217), preLoadedFragmentHolder)
            } else {
                val message = StringDecoder.decode(byteArrayOf(), 86)
                ApiResult(1, message)
            }
            callback.accept(result)
        } else {
            // Launching in the activity's scope means the load is cancelled only when the activity
            // is destroyed, not when this fragment's view goes away.
            activity.lifecycleScope.launch(block = TabPageLoadBlock(tabVm, activity, pageKey, callback, null))
        }
    }
}
