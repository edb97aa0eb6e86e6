package app.ads.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ad.load.impl.AdLoader
import app.ad.cache.view.AdViewFactory
import app.ads.res.LayoutIds
import app.ads.res.databinding.EcLayoutEmptyScreenBinding
import app.anim.AnimHolder
import app.anim.load.AnimObservable
import app.anim.load.LottieAnim as AnimSpec
import app.ads.lifecycle.BatteryMonitor
import app.charge.ui.AdController
import text.cipher.StringCipher
import app.crypto.xor.StringDecoder
import app.lifecycle.observer.LifecycleCallbacks
import app.lifecycle2.EventDispatcher
import app.common.ui.base.mvvm.fragment.BaseFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.clock.TimeTicker
import app.base.ui.arch.lifecycle.ktx.addObscureObserver as observe

/**
 * Empty screen with an animation, a settings popup and an ad slot.
 */
class EmptyScreenFragment : BaseFragment() {
    /**
     * Resolved lazily on first access with the activity as owner, so every fragment in the same
     * activity gets the same TimeTicker instance, and it outlives this fragment's view.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(TimeTicker::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The last argument is false because the fragment attaches the returned root to the
        // container itself; attaching here would add it twice.
        return DataBindingUtil.inflate<EcLayoutEmptyScreenBinding>(
            inflater,
            LayoutIds.ec__layout_empty_screen,
            container,
            false
        )
    }

    override fun initLayout() {
        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val keyBytes = ByteArray(1)
        // The loop runs from the last index downward so each byte is combined with its predecessor
        // before that predecessor is changed; with a one-byte array the range 0 downTo 1 is empty
        // and only the first-byte step runs.
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 226).toByte()
        val key = String(keyBytes, Charsets.UTF_8)
        // bindUntilDestroy ends the subscription with the fragment, so a composition that arrives
        // late is never applied to a released binding.
        AnimObservable(AnimSpec(key, ""))
            .compose(bindUntilDestroy())
            .subscribeBy(onNext = {
                (binding as EcLayoutEmptyScreenBinding).animation.setComposition(it)
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val messageBytes = ByteArray(16)
        for (i in 15 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (messageBytes[0].toInt() xor 54).toByte()
        EventDispatcher.logMessage(String(messageBytes, Charsets.UTF_8))
        val imageView = (binding as EcLayoutEmptyScreenBinding).imageView
        // Posting defers the popup until the image view's queued work runs; the context check
        // skips it if the fragment was detached in the meantime.
        imageView.post {
            if (context != null) {
                val popup = AdController().apply {
                    autoHide = false
                    context = requireContext()
                    anchor = null
                    layoutRes = LayoutIds.cs__popupwindow_settings
                    cancelable = true
                    // The close handler gets the fragment and the dismiss listener gets the image
                    // view, so closing or dismissing the popup can act on each of them.
                    closeHandler = CardCloseHandler(this@EmptyScreenFragment)
                    dismissListener = DismissEnableListener(imageView)
                }
                popup.show()
                // The click listener is set only after the first show, so a tap before the posted
                // block runs does nothing.
                imageView.setOnClickListener(ToggleClickListener(popup, imageView))
            }
        }
        (binding as EcLayoutEmptyScreenBinding).timeTicker = viewModel
        // Observing with viewLifecycleOwner ties the battery subscription to the view rather than
        // the fragment, so a recreated view does not stack observers.
        BatteryMonitor.stateFlow.observe(viewLifecycleOwner, ProgressObserver(this))

        val anim = AnimHolder().apply {
            duration = 2800L
        }
        // The animation starts on the view's create event and is cancelled on destroy. The safe
        // call covers an animator that was never created.
        viewLifecycleOwner.lifecycle.observe(object : LifecycleCallbacks {
            override fun onCreate(owner: LifecycleOwner) {
                anim.start((binding as EcLayoutEmptyScreenBinding).textView)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                anim.animator?.cancel()
            }
        })
        val adLoader = AdLoader.getInstance()
        // Each byte is XOR-chained with the previous one, the first with a fixed key
        val slotBytes = ByteArray(12)
        for (i in 11 downTo 1) {
            slotBytes[i] = (slotBytes[i].toInt() xor slotBytes[i - 1].toInt()).toByte()
        }
        slotBytes[0] = (slotBytes[0].toInt() xor 23).toByte()
        val slot = String(slotBytes, Charsets.UTF_8)
        // The ad renders into the binding's container, with this fragment passed as owner and
        // StateConsumer receiving the result callback.
        adLoader.loadAd(
            slot,
            AdViewFactory.create((binding as EcLayoutEmptyScreenBinding).container),
            this,
            ContentAdHolder(),
            callback = StateConsumer(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as EcLayoutEmptyScreenBinding).textView.text = StringCipher.decode(byteArrayOf(), 213)
    }

    companion object {
        init {
            // Runs once, when the companion object is first initialized. The returned value is not
            // kept.
            StringDecoder.decode(byteArrayOf(), 133)
        }
    }
}
