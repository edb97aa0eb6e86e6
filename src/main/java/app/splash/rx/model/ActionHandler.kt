/*
 * Shows a confirmation dialog that cannot be cancelled, and records which of its two buttons was
 * pressed. onCreateBinding inflates the layout and wires both buttons. onActivityCreated then
 * makes links in the message text clickable, using a view model shared with the host activity.
 * Confirming sets result code -1, stores the current time in MmkvStore and FeatureFlags, calls
 * ServiceForwarder.initServices and dismisses. Cancelling sets -2 and dismisses. binding is
 * assigned in onCreateBinding and must exist before onActivityCreated reads it.
 */
package app.splash.rx.model

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.base.frame.core.app.util.ScreenUtils as AdLoader
import app.bridge.delegate.ServiceForwarder
import app.cache.kvlite.dao.FeatureFlags
import app.crypto.xor.StringDecoder
import app.lifecycle.tracker.store.MmkvStore
import app.lifecycle2.EventDispatcher
import app.splash.rx.databinding.Welcome1ConfirmBinding
import app.ui.about.page.links.LinkSpanFormatter as SplashViewModel
import support.text.StringPool
import app.base.dialog.BaseDialogFragment
import kotlin.math.roundToInt

class ActionHandler : BaseDialogFragment() {
    companion object {
    }

    lateinit var binding: Welcome1ConfirmBinding

    /**
     * Scoped to the activity's ViewModelStore, so the same instance is shared by fragments of that
     * activity; it is created on first access.
     */
    private val viewModel by lazy {
        val viewModelProvider =
            ViewModelProvider(requireActivity().viewModelStore, ViewModelProvider.NewInstanceFactory())
        viewModelProvider.get(SplashViewModel::class.java)
    }

    override fun getDialogHeight(): Int {
        // Dialog height is 80% of the screen height, rounded: a 2000 px screen gives 1600.
        return (AdLoader.getScreenHeight() * .8f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.messageView.text = viewModel.formatLinks(binding.messageView.text)
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        EventDispatcher.logMessage(StringPool.decode(byteArrayOf(), 248))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so a button press is the only way
        // out.
        isCancelable = false
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        binding = Welcome1ConfirmBinding.inflate(inflater, container, false)

        binding.apply {
            confirmButton.setOnClickListener {
                EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 95))
                setResultCode(-1)
                // Read once, so both stores receive the identical timestamp.
                val startTime = System.currentTimeMillis()
                MmkvStore.instance.setStartTime(startTime)
                FeatureFlags.put(StringPool.decode(byteArrayOf(), 247), startTime)
                // Services start only after the start time has been stored.
                ServiceForwarder.initServices()
                // Dismissing allows state loss, so the click still closes the dialog after the
                // activity has saved its state.
                dismissAllowingStateLoss()
            }

            cancelButton.setOnClickListener {
                EventDispatcher.logMessage(StringPool.decode(byteArrayOf(), 224))
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
