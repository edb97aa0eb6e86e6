/*
 * Shows a fragment whose layout holds one ad container and closes its host once the ad reaches
 * certain states. newInstance puts the flow key in the arguments and keeps the status listener in
 * a field. onViewCreated has the shared AdLoader load the ad for that key into the container, tied
 * to the view lifecycle. Each status the loader reports goes to the listener first and may then
 * close the host. The close button and those statuses both go through closeHost, which closes a
 * DialogConfig host or else finishes the activity.
 */
package app.flow.ad.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.render.nativead.FullNativeAdRenderer as AdLoadConfig
import app.ad.load.impl.AdContainer
import app.ad.load.impl.AdLoader
import app.ad.cache.entry.AdEntry
import app.ad.loader.databinding.UlLayoutUnlockTemp1Binding
import app.func.Consumer
import com.base.library.ui.page.fragment.BaseFragment
import app.ui.base.DialogConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdOverlayFragment : BaseFragment() {
    companion object {
        init {
            unmask(byteArrayOf(), 121)
        }

        private const val ARG_FLOW_KEY = "flow_key"

        fun newInstance(name: String, statusListener: Consumer<AdStatus>): AdOverlayFragment {
            val fragment = AdOverlayFragment()
            val args = Bundle()
            fragment.arguments = args
            args.putString(ARG_FLOW_KEY, name)
            // The listener is kept only on this instance, not in the Bundle, so a fragment rebuilt
            // from its arguments starts with the no-op default listener.
            fragment.statusListener = statusListener
            return fragment
        }

        internal fun closeHost(oo: AdOverlayFragment) {
            val window = (oo.activity as? DialogConfig)
            window?.close()
            // The activity is finished only when it is not a DialogConfig; with no activity
            // attached, nothing is closed.
            if (window == null) {
                oo.activity?.finish()
            }
        }
    }

    private val flowKey: String get() = arguments?.getString(ARG_FLOW_KEY).orEmpty()
    internal var statusListener: Consumer<AdStatus> = Consumer<AdStatus> { }

    override fun createDataBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        val binding = UlLayoutUnlockTemp1Binding.inflate(inflater, group, false)
        binding.closeView.setOnClickListener(CloseClickListener(this))
        return binding
    }

    override fun onViewCreated(view: View, soFile: Bundle?) {
        super.onViewCreated(view, soFile)

        AdLoader.instance().loadIntoGroup(
            flowKey,
            AdContainer.from((requireBinding() as UlLayoutUnlockTemp1Binding).adContainer),
            viewLifecycleOwner,
            AdLoadConfig(),
            callback = object : Consumer<Any> {
                override fun accept(it: Any) {
                    // The loader's callback is typed Any, and this cast assumes every value it
                    // delivers is an AdEntry; any other value throws ClassCastException.
                    val oo = it as AdEntry<*>
                    statusListener.accept(oo.status)
                    // AdStatus ordinals after which the host is closed
                    when (oo.status.ordinal) {
                        // Ordinals 4, 6 and 7 close the host after the listener is told; every
                        // other ordinal only notifies the listener.
                        4 -> {
                            closeHost(this@AdOverlayFragment)
                        }

                        6,
                        7 -> {
                            closeHost(this@AdOverlayFragment)
                        }
                    }
                }
            },
        )
    }
}
