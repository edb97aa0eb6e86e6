/*
 * Fragment that shows the news feed as tabs over a view pager. On resume, if no load is running
 * and the tab layout has no tabs, it shows the loading view and subscribes to presenter.getItems()
 * on the main thread. Results go to FeedItemsConsumer, errors go to ErrorConsumer2, and
 * ClearRunnable runs when the subscription ends. Otherwise it builds an ItemPagerAdapter from
 * pendingItems or refreshes the current page. initLayout gives the tab bar background a fixed
 * alpha, and onDetach clears the pager adapter so the next resume rebuilds it.
 */
package app.ad.loader

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.atomic.AtomicReference
import app.news.client.feature.common.log.AppLogger
import app.ad.loader.ChannelContract.ChannelApi
import app.ad.loader.ChannelContract.ChannelHolder
import app.ad.loader.ApiModule.ListApi
import app.news.client.feature.feed.databinding.TabNewsFeedListBinding
import app.base.ui.lib.common.fragment.BaseFragment
import app.base.ui.lib.common.fragment.toActivityProvider
import app.base.ui.lib.common.screen.contract.FeedScreen
import app.ui.textscale.TextScaler
import app.base.ui.lib.common.drawable.wrapper.AlphaDrawable

/**
 *   Controller of the news feed tabs
 */
class NewsFeedFragment : BaseFragment(), FeedScreen {
    @JvmField
    var listener: ChannelApi? = null
    /**
     * Passed into each ItemPagerAdapter that createAdapter builds.
     */
    var preloadEnabled = false
    var items: List<StatusInfo>? = null
    /**
     * Source of the tab list. If it is null when onResume needs a load, onResume only logs an
     * error and shows nothing.
     */
    var presenter: ListApi? = null
    /**
     * The current getItems subscription. onResume starts a new load only when this is null or
     * already disposed.
     */
    var disposable: Disposable? = null
    var settings = ChannelHolder.channel
    /**
     * While true, initLayout leaves emptyView's visibility unchanged. When false, initLayout hides
     * it.
     */
    var firstLayout = true
    /**
     * The list the pager adapter is built from. createAdapter returns null while this holds null.
     */
    val pendingItems = AtomicReference<List<StatusInfo>>()

    init {
        // Applies a text scale above 1 to the tab layout
        TextScaler().listener = object : TextScaler.Listener {
            // Last scale reported by onTextSizeChanged. It starts at 1, so nothing is applied
            // until a larger scale arrives.
            var scale = 1.0f

            override fun onScaleChanged() {
                // Scales of 1 or below are ignored. For example, 1.2 is applied to the tab layout,
                // while 0.9 leaves it unchanged.
                if (this.scale > 1.0f) {
                    val tabLayout = binding<TabNewsFeedListBinding>().tabLayout
                    tabLayout.textScale = this.scale
                }
            }

            override fun onTextSizeChanged(view: TextView, scale: Float) {
                this.scale = scale
            }
        }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ViewDataBinding {
        return TabNewsFeedListBinding.inflate(inflater, container, false)
    }

    override fun initLayout() {
        if (!firstLayout) {
            binding<TabNewsFeedListBinding>().emptyView.visibility = View.GONE
        }
        val tabLayout = binding<TabNewsFeedListBinding>().tabLayout
        // Wrap the tab bar background so its alpha can be set
        val background = tabLayout.background
        val alphaDrawable: AlphaDrawable
        // An existing AlphaDrawable is reused, so repeated initLayout calls don't stack wrappers.
        // A null background is replaced by a transparent ColorDrawable(0).
        if (background !is AlphaDrawable) {
            alphaDrawable = AlphaDrawable(background ?: ColorDrawable(0))
            tabLayout.background = alphaDrawable
        } else {
            alphaDrawable = background
        }
        // Alpha is set and the drawable invalidated only when the value differs, which avoids a
        // redraw on every layout.
        if (alphaDrawable.fillAlpha != 48) {
            alphaDrawable.fillAlpha = 48
            alphaDrawable.invalidateSelf()
        }

    }

    override fun showLoading() {
        binding<TabNewsFeedListBinding>().loadingView.visibility = View.VISIBLE
    }

    /**
     * Uses the child fragment manager, the fragment lifecycle, settings and preloadEnabled.
     * Returns null when pendingItems is unset, which leaves the pager empty.
     */
    fun createAdapter(): ItemPagerAdapter? {
        if (pendingItems.get() == null) return null
        return ItemPagerAdapter(childFragmentManager, lifecycle,
                pendingItems.get(),
                toActivityProvider(), settings, preloadEnabled)
    }

    /**
     * Hides the loading view whatever activityState or error is.
     */
    override fun hideLoading(activityState: Boolean, error: Throwable?) {
        binding<TabNewsFeedListBinding>().loadingView.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs a message with this fragment's hashCode appended.
        AppLogger.get().log(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 163) + hashCode())
    }


    override fun onDetach() {
        super.onDetach()
        // Without a binding there is no pager to clear.
        if (viewBinding == null) return
        // With the adapter cleared, the next onResume rebuilds it through createAdapter.
        binding<TabNewsFeedListBinding>().viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // A load starts only when no subscription is live and the tab layout has zero tabs.
        // Otherwise the code falls through to fill or refresh the pager.
        if ((this.disposable == null || disposable!!.isDisposed) && binding<TabNewsFeedListBinding>().tabLayout.tabCount <= 0) {
            if (presenter == null) {
                AppLogger.get().error(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 18))
            } else {
                showLoading()
                // bindUntilDestroy ties the subscription to the fragment, and observeOn delivers
                // results on the main thread. doFinally runs ClearRunnable after completion, error
                // or disposal.
                disposable = presenter!!.getItems().compose(bindUntilDestroy()).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(ClearRunnable(this)).subscribe(FeedItemsConsumer(this), ErrorConsumer2(this), Functions.EMPTY_ACTION)
            }
            // Returns so the pager is not touched while the load is pending.
            return
        }
        val viewPager = binding<TabNewsFeedListBinding>().viewPager
        // A missing adapter is created, which may again be null if pendingItems is unset. An
        // existing adapter only redraws the current page.
        if (viewPager.adapter == null) {
            viewPager.adapter = createAdapter()
        } else {
            viewPager.adapter?.notifyItemChanged(viewPager.currentItem)
        }

    }


    fun setListener(listener: ChannelApi) {
        this.listener = listener
    }

    companion object
}
