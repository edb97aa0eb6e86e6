/*
 * Supplies a panel factory that sets up the launcher normally but never returns a fragment. Asking
 * it for one ends the current flow session and then throws an AdsException with code 63, so
 * callers of createFragment must handle that failure.
 */
package app.flow.ad.handler

import androidx.fragment.app.Fragment
import app.crypto.xor.ByteStringDecoder
import app.ads.config.CachedConfig as AdContainer
import app.flow.route.FlowRouter
import app.flow.route.PanelFactory
import analytics.event.upload.FlowStateHelper
import app.ui.launcher.ActivityLauncher
import app.sdk.listener.ActionListener
import com.tz.gg.pipe.AdsException

/**
 * Panel factory whose fragment creation always fails with [AdsException].
 */
class ThrowingAdHandler(request: FlowRouter.RouteRequest) :
    PanelFactory {

    override fun attach(launcher: ActivityLauncher) {
        launcher.clearTop = false
        launcher.showTitle = true
    }

    override fun createFragment(
        host: AdContainer.Section,
        listener: ActionListener
    ): Fragment {
        // The session is finished before the throw, because nothing after the throw in this method
        // runs.
        FlowStateHelper.finishSession()
        throw AdsException(63, ByteStringDecoder.decode(byteArrayOf(), 94))
    }
}
