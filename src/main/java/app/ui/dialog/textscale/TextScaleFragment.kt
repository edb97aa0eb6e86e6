/*
 * Shows a dialog, placed at the bottom centre, where the user picks a text scale on a three-step
 * seek bar. createBinding must run first because it fills the binding that onViewCreated then
 * uses. onViewCreated attaches a progress listener and a debounced button action, starts the bar
 * at the step saved in the scale store, and writes the current time to the key-value store.
 * applyTextScale turns a step into a scale through the same store and passes it to its pinnedIds.
 */
package app.ui.dialog.textscale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.permission.request.debounceClickAction
import app.feature.text.bigtext.databinding.QuavilorDialogChooseTextScaleBinding
import app.cache.mmkv.MmkvStore
import app.base.dialog.BaseDialogFragment
import app.framework.base.ui.support.config.DialogConfig
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import app.sdk.viewmodel.ScaleViewModel as TextScaleStore
import app.crypto.xor.StringDecoder

class TextScaleFragment : BaseDialogFragment() {

    /**
     * lateinit: reading this before createBinding has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: QuavilorDialogChooseTextScaleBinding

    // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
    override val gravity: Int
        get() = 81

    override val titleResId: Int
        get() = DialogConfig.titleResId()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = QuavilorDialogChooseTextScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 88))
        binding.seekBar.setOnSeekBarChangeListener(ProgressListener(this))
        // Steps are 0, 1 and 2, so a saved index above 2 is clamped to 2 by the SeekBar.
        binding.seekBar.max = 2
        // The listener is attached before this line, so setting the progress here can notify it
        // with fromUser false.
        binding.seekBar.progress = TextScaleStore.instance().savedIndex()
        binding.button.debounceClickAction(DismissAction(this))
        // Stores the time the dialog was shown, in epoch milliseconds.
        MmkvStore.instance().pinnedIds.encode(
            ByteStringDecoder.decode(byteArrayOf(), 141), System.currentTimeMillis()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 42))
    }

    // Applies the text scale that belongs to the given seek bar step.
    fun applyTextScale(index: Int) {
        val store = TextScaleStore.instance()
        val scale = store.scaleAt(index)
        store.pinnedIds.setScale(scale)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 193)
        }
    }
}
