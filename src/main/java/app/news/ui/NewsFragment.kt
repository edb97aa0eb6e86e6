/*
 * Fragment that shows the news container and reads a tab index and channel id from its arguments.
 * It takes an activity-scoped view model and registers a page observer on ComponentHub tied to its
 * view lifecycle. Any child fragment it tracks is removed when its view is destroyed.
 */
package app.news.ui

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.log.LogChannel
import app.log.log
import app.nav.fragment.ComponentHub
import app.main.feature.module.databinding.FragmentChannelBinding
import app.R.layout as CsLayoutCardScreenBinding
import app.ui.base.binding.BaseBindingFragment
import app.ui.base3.LaunchViewModel

class NewsFragment : BaseBindingFragment<ViewDataBinding, LaunchViewModel>() {
    /**
     * Filled in initData; stays 0 when there are no arguments.
     */
    @JvmField var tabIndex = 0
    @JvmField var channelId = ""
    /**
     * Cleared and detached by clearChildFragment.
     */
    @JvmField var childFragment: Fragment? = null

    override fun getLayoutId() = CsLayoutCardScreenBinding.news_fragment_container

    companion object {
        /**
         * Exposes the companion object itself as a static Java field.
         */
        @JvmField
        val companion = this

        init {
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 208)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 12)
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 15)
        }
    }

    override fun initObserver() {
        // Using viewLifecycleOwner stops PageObserver from receiving updates after the view is
        // destroyed.
        ComponentHub.getInstance().observers.observe(viewLifecycleOwner, PageObserver(this))
    }

    override fun initData() {
        // A missing bundle or key falls back to 0 and an empty id.
        tabIndex = arguments?.getInt(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 83), 0) ?: 0
        channelId = arguments?.getString(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 164), "") ?: ""
    }

    override fun initView() {
        (binding as FragmentChannelBinding).newsContainer.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearChildFragment()
    }

    override fun createViewModel(): LaunchViewModel {
        // Scoping to the activity shares one NewsViewModel among all fragments in that activity.
        return ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)
    }

    fun clearChildFragment() {
        childFragment?.let {
            LogChannel.DEFAULT.log(
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 56),
                o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 145) + it
            )
            childFragmentManager.beginTransaction().apply {
                // Only an attached child is removed; commitAllowingStateLoss still commits after
                // the state has been saved.
                if (it.isAdded) {
                    remove(it)
                    commitAllowingStateLoss()
                }
            }
        }
        // The reference is dropped even when the child was never added.
        childFragment = null
    }

}
