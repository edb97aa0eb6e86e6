/*
 * Shows a page with two ad slots, each loaded by key into its own container once the view exists.
 * The first ad's status is routed through StatusResultHandler, which may finish the activity. The
 * close button reports CLOSE to closeStatusHandler before finishing. Set the keys and handlers
 * before the view is created.
 */
package app.flow.ad.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ad.load.impl.AdLoader
import app.ad.cache.view.AdViewFactory
import app.ad.loader.databinding.UnlockRedPackBinding
import app.ad.render.nativead.SingleMediaAdRenderer
import com.base.library.ui.page.fragment.BaseFragment
import app.func.Consumer
import com.common.ext.view.debounceClickAction
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 解锁红包页面
 */
class UnlockRedPackFragment : BaseFragment() {

    /**
     * Empty by default and read only in onViewCreated, so set it before the view is created.
     */
    var primaryKey = ""
    var secondaryKey = ""

    /**
     * Starts as a no-op. StatusResultHandler and the close button both call it.
     */
    var closeStatusHandler: Consumer<AdStatus> = StatusSinkConsumer
    var unlockStatusHandler: Consumer<AdStatus> = StatusIgnoreConsumer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first slot renders into adContainer with SingleMediaAdRenderer, bound to the view
        // lifecycle.
        AdLoader.getInstance().loadAd(
            primaryKey,
            AdViewFactory.create((binding as UnlockRedPackBinding).adContainer),
            viewLifecycleOwner,
            SingleMediaAdRenderer(),
            callback = StatusResultHandler(this@UnlockRedPackFragment)
        )
        // The second slot uses secondaryKey and unlockAdContainer, with no renderer passed.
        AdLoader.getInstance().loadAd(
            secondaryKey,
            AdViewFactory.create((binding as UnlockRedPackBinding).unlockAdContainer),
            viewLifecycleOwner,
            callback = AdStatusViewUpdater(this@UnlockRedPackFragment)
        )
        debounceClickAction((binding as UnlockRedPackBinding).closeButton) {
            // Reported before finishing, so the handler runs while the activity still exists.
            closeStatusHandler.accept(AdStatus.CLOSE)
            finishActivity(this@UnlockRedPackFragment)
        }
    }

    override fun createDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The view is inflated without being attached, leaving the fragment system to add it to
        // the container.
        return UnlockRedPackBinding.inflate(
            inflater, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        internal fun finishActivity(unlockRedPackFragment: UnlockRedPackFragment) {
            // Does nothing when the fragment is detached and activity is null.
            unlockRedPackFragment.activity?.finish()
        }
    }

    object StatusSinkConsumer : Consumer<AdStatus> {
        override fun accept(t: AdStatus) {
            // do nothing
        }
    }

    object StatusIgnoreConsumer : Consumer<AdStatus> {
        override fun accept(t: AdStatus) {
            // do nothing
        }
    }
}
