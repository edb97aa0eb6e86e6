/*
 * Shows a prompt screen whose title, icon, subtitle and buttons come from the message in the
 * shared SessionViewModel settings, and points an animated finger at the action button.
 * newInstance stores the result callback. onFirstVisible fills the views and wires both click
 * listeners. onDestroyView removes the finger view. The finger is shown at once if the button is
 * already laid out, or later through LayoutReadyListener.
 */
package app.scenes.click

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.scenes.ui.base.databinding.NfFragmentScenesBatrryPreBinding
import app.ads.status.callback.SessionViewModel
import com.base.lib.app.ui.fragment.BaseFragment
import app.text.codec.xor.impl.StringObfuscator
import com.strings.format.message.BuilderFinisher as StringFormatter
import app.ads.lifecycle.BatteryMonitor
import app.func.TriConsumer
import com.tz.gg.zz.utils.FingerHelper
import app.crypto.xor.StringDecoder

class ScenesFragment : BaseFragment() {
    /**
     * ActionClickListener invokes this and then sets it to null.
     */
    var resultCallback: TriConsumer<in Fragment, in Boolean, in Int>? = null
    /**
     * Holds the view returned by showFinger and is passed to removeFromParent in onDestroyView; it
     * stays null if the finger was never shown.
     */
    var helperView: View? = null

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; it is lazy
     * because requireActivity throws before the fragment is attached.
     */
    val viewModel: SessionViewModel by lazy {
        ViewModelProvider(requireActivity())[SessionViewModel::class.java]
    }
    /**
     * The helper is created on the first access to value, and onDestroyView accesses value even
     * when no finger was shown.
     */
    val fingerHelperLazy = lazy {
        FingerHelper(
            StringObfuscator.decode(byteArrayOf(), 28),
            StringDecoder.decode(byteArrayOf(), 137),
            true,
            this
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return NfFragmentScenesBatrryPreBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 停止手指动画
        fingerHelperLazy.value.removeFromParent(helperView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        val exitMode: Int = viewModel.settings.getMessage().position
        val exitTitle: CharSequence = viewModel.settings.getMessage().title

        // The message position picks the title style: 17 appends the battery level, 23 adds a
        // prefix and coloured ranges, and any other value shows the plain title.
        when (exitMode) {
            17 -> {
                val batteryLevel = BatteryMonitor.state.level
                val originalText = "$exitTitle${batteryLevel}%"
                val spannableString = SpannableString(originalText)
                val fiveColor = ForegroundColorSpan(
                    Color.parseColor(StringObfuscator.decode(byteArrayOf(), 140))
                )
                // The span runs from the end of the title to the end of the text; for example,
                // title "Level " with level 80 gives "Level 80%", and characters 6 to 9 are
                // coloured.
                spannableString.setSpan(
                    fiveColor, exitTitle.length,
                    originalText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding<NfFragmentScenesBatrryPreBinding>().titleView.setText(spannableString)
            }

            23 -> {
                val delistPrefix = StringObfuscator.decode(byteArrayOf(), 52)
                val originalText = StringFormatter.decodeAppend(
                    byteArrayOf(),
                    121,
                    StringBuilder().append(exitTitle)
                )
                val spannableString = SpannableString(StringFormatter.concat(delistPrefix, originalText))
                val fourColor = ForegroundColorSpan(
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 82))
                )
                // Colours characters 1 and 2 of the combined text, whatever the prefix holds.
                spannableString.setSpan(
                    fourColor, 1, 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val threeColor =
                    ForegroundColorSpan(
                        Color.parseColor(StringObfuscator.decode(
                            byteArrayOf(),
                            223
                        ))
                    )
                // The span starts at the end of the prefix and covers the title length plus one;
                // for example, a 4-character prefix and a 6-character title give the range 4 to
                // 11.
                spannableString.setSpan(
                    threeColor,
                    delistPrefix.length,
                    exitTitle.length + delistPrefix.length + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding<NfFragmentScenesBatrryPreBinding>().titleView.setText(spannableString)
            }

            else -> {
                binding<NfFragmentScenesBatrryPreBinding>().titleView.setText(
                    exitTitle
                )
            }
        }

        binding<NfFragmentScenesBatrryPreBinding>().iconView.setImageResource(viewModel.settings.getIconRes())
        binding<NfFragmentScenesBatrryPreBinding>().subtitleView.setText(
            viewModel.settings.getMessage().note
        )
        // 定位按钮
        val actionButton: Button = binding<NfFragmentScenesBatrryPreBinding>().actionButton
        actionButton.setText(viewModel.settings.getMessage().topic)

        val secondaryButtonText: CharSequence? =
            viewModel.settings.getMessage().hint

        // 设置第二个按钮
        if (TextUtils.isEmpty(secondaryButtonText)) {
            binding<NfFragmentScenesBatrryPreBinding>().secondaryButton.visibility =
                android.view.View.GONE
        } else {
            binding<NfFragmentScenesBatrryPreBinding>().secondaryButton.visibility =
                android.view.View.VISIBLE
            binding<NfFragmentScenesBatrryPreBinding>().secondaryButton.text =
                secondaryButtonText
        }

        // 检查布局是否已经准备好
        if (!actionButton.isLaidOut || actionButton.isLayoutRequested) {
            // 布局尚未准备好，添加监听器
            actionButton.addOnLayoutChangeListener(LayoutReadyListener(this))
        } else {
            // 布局已经准备好，直接显示手指
            if (isVisible) {
                helperView = fingerHelperLazy.value.showFinger(
                    binding<NfFragmentScenesBatrryPreBinding>().rootLayout,
                    actionButton,
                    widthdp = 130f
                )
            }
        }

        actionButton.setOnClickListener(ActionClickListener(this))

        binding<NfFragmentScenesBatrryPreBinding>().secondaryButton.setOnClickListener(
            ActionClickListener2(this)
        )
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 142)
        }

        /**
         * The callback is only a plain property, so a fragment recreated by the system starts with
         * it set to null.
         */
        fun newInstance(resultCallback: TriConsumer<in Fragment, in Boolean, in Int>): ScenesFragment {
            val fragment = ScenesFragment()
            fragment.resultCallback = resultCallback
            return fragment
        }
    }
}
