/*
 * Shows a full-screen native ad in a container and reports each load state to an optional
 * listener, closing the host screen when the ad is closed or fails to load. On setup it reads a
 * placement argument, reads the unlocked flag and logs an event. It then widens the content view
 * to the screen width and starts the load one second later. When it closes, closeScreen hands the
 * unlocked flag to the shared dispatcher, unless a registered KL reports itself disabled. Icon
 * clicks go through a debounced ViewClickAction.
 */
package app.ad.flow.fragment

import O000O00O.o0oO0Ooo.oOo00Oo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.cache.view.ViewGroupContainer
import app.lifecycle2.EventDispatcher
import app.ads.status.log.LoggerHolder as FlowLog
import app.ad.flow.unlock.databinding.UlLayoutUnlockAdVideoBinding
import app.ad.load.impl.AdLoader
import app.ad.cache.entry.AdEntry
import app.service.ServiceLocator as PipeRegistry
import app.ad.render.nativead.FullNativeAdRenderer
import com.common.ext.view.debounceClickAction
import app.ad.slot.model.AdStatusObserver as ActionHandler
import app.analytics2.AppKeys
import app.crypto.xor.StringDecoder as ByteCodec
import base.frame.ui.kit.page.fragment.BaseFragment
import app.ui.base.DialogConfig as CountdownDialogFragment
import app.base.common.core.tools.util.ScreenUtils
import app.lifecycle2.AppInstances
import app.util.text.codec.StringCodec
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockVideoFragment : BaseFragment<UlLayoutUnlockAdVideoBinding>() {
    /**
     * Supplies the parameters for the logged event; when null, an empty map is sent instead.
     */
    private var flowPath: FlowPath? = null
    /**
     * Every call on it is null-safe, so with no listener set the state changes are only logged.
     */
    private var listener: ActionHandler? =
        null
    /**
     * The value closeScreen dispatches; it stays false when the setting is missing or is not a
     * Boolean.
     */
    private var unlocked = false

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): UlLayoutUnlockAdVideoBinding {
        return UlLayoutUnlockAdVideoBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a placement argument, nothing is logged or loaded: the screen closes and the
        // method returns.
        val placement = arguments?.getString(
            argumentKey
        ) ?: run {
            closeScreen()
            return
        }
        unlocked = (AppKeys.instance.isEnabled(oOo00Oo.o0OoOO(byteArrayOf(), 86)) as? Boolean) ?: false

        // The event name is stored xor-chained, like the companion's strings.
        val eventBytes = ByteArray(25)
        for (i in 24 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (207 xor eventBytes[0].toInt()).toByte()
        EventDispatcher.logEvent(String(eventBytes, Charsets.UTF_8), flowPath?.param ?: emptyMap())
        // Only applied when layout params already exist; reassigning them makes the new width and
        // height take effect.
        binding.content.layoutParams?.let {
            it.width = ScreenUtils.screenWidth()
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.content.layoutParams = it
            binding.content.requestLayout()
        }
        // The load starts on the main thread after a 1000 ms pause, not at once.
        viewScope.launch(Dispatchers.Main) {
            delay(1000)
            // Every entry passed to the callback is logged with labelPrefix first, then matched on
            // its status.
            AdLoader.instance().loadIntoGroup(placement, ViewGroupContainer(binding.frame),
                viewLifecycleOwner,
                FullNativeAdRenderer(), callback = { entry ->
                    FlowLog.getLogger().logMessage("$labelPrefix ${String(byteArrayOf().also { ByteCodec.decode(it, 33) }, Charsets.UTF_8)}$entry")
                    when (entry.status) {
                        AdEntry.Status.Loading -> {
                            FlowLog.getLogger().logMessage("$labelPrefix ${String(byteArrayOf().also { ByteCodec.decode(it, 13) }, Charsets.UTF_8)} ")
                            listener?.onLoading()
                        }
                        AdEntry.Status.Loaded -> {
                            FlowLog.getLogger().logMessage("$labelPrefix ${String(byteArrayOf().also { ByteCodec.decode(it, 148) }, Charsets.UTF_8)} ")
                            listener?.onLoaded()
                        }
                        // Closed and LoadFailed both notify the listener before closeScreen runs,
                        // so the listener sees the state before the flag is dispatched.
                        AdEntry.Status.Closed -> {
                            FlowLog.getLogger().logMessage("$labelPrefix ${String(byteArrayOf().also { ByteCodec.decode(it, 47) }, Charsets.UTF_8)} ")
                            listener?.onClosed()
                            closeScreen()
                        }
                        AdEntry.Status.LoadFailed -> {
                            FlowLog.getLogger().logMessage("$labelPrefix${oOo00Oo.o0OoOO(byteArrayOf(), 215)}${String(byteArrayOf().also { ByteCodec.decode(it, 196) }, Charsets.UTF_8)} ")
                            listener?.onLoadFailed()
                            closeScreen()
                        }
                        else -> {
                        }
                    }
                })
        }
        debounceClickAction(binding.icon, ViewClickAction(this))
    }

    /**
     * Used both by the ad callback and when the placement is missing. A host that is a
     * CountdownDialogFragment is closed through close(); otherwise the activity finishes.
     */
    fun closeScreen() {
        (activity as? CountdownDialogFragment)?.close() ?: activity?.finish()
        // A null lookup counts as enabled, so the flag is still dispatched. A registered object
        // that is not a KL makes the cast throw.
        if ((PipeRegistry.find(StringCodec.decode(byteArrayOf(), 237)) as KL?)?.isEnabled != false)
            AppInstances.instance().dispatch(unlocked)
    }

    companion object {
        @JvmField
        val labelPrefix: String

        @JvmField
        val argumentKey: String

        // Both strings are stored xor-chained: each byte is xored with the one before it, the first one with a key.
        init {
            val prefixBytes = ByteArray(1)
            // With a one-byte array this loop never runs, so only the key xor below applies.
            for (i in prefixBytes.size - 1 downTo 1) {
                prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
            }
            prefixBytes[0] = (66 xor prefixBytes[0].toInt()).toByte()
            labelPrefix = String(prefixBytes, Charsets.UTF_8)
            val keyBytes = ByteArray(1)
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (88 xor keyBytes[0].toInt()).toByte()
            argumentKey = String(keyBytes, Charsets.UTF_8)
        }
    }
}
