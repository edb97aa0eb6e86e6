/*
 * Shows a multi-step guide dialog whose layout follows the observable step property. onCreateView
 * inflates and stores the binding, then seeds step from the key-value store, so the observer's
 * first run finds the binding ready. Steps 0 and 1 post an event, show the second group, set the
 * title and play a looping Lottie animation. Step 2 shows the first group, and any other value
 * dismisses the dialog. The hint text is built from four colored spans.
 */
package app.cleanup.dialog.click

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cleanup.dialog.databinding.CleanupxDialogAlbumGuideBinding
import app.ui.span.ColorSpanFactory
import app.store.KeyValueStore
import app.store.LiveEventHelper
import app.base.dialog.BaseDialogFragment
import app.common.ui.base.theme.config.DialogConfig
import app.base.ui.widget.view.shape.drawable.BackgroundDrawable
import app.crypto.xor.ByteStringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.properties.Delegates
import app.crypto.xor.StringDecoder

class CleanupGuideFragment : BaseDialogFragment() {
    companion object {
    }

    /**
     * Assigned in onCreateView; setting step before then makes the observer read this lateinit
     * before it is initialized and throw.
     */
    private lateinit var binding: CleanupxDialogAlbumGuideBinding

    // Current guide step; every change updates the visible groups, or closes the dialog past the last step.
    var step: Int by Delegates.observable(-1) { _, old, new ->
        when (new) {
            // Steps 0 and 1 differ only in the posted event and title; startLottieAnimation then
            // picks its files by reading step.
            0 -> {
                LiveEventHelper.postEvent(StringDecoder.decode(byteArrayOf(), 81))
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.titleText.text = StringDecoder.decode(byteArrayOf(), 98)
                startLottieAnimation()
            }
            1 -> {
                LiveEventHelper.postEvent(StringDecoder.decode(byteArrayOf(), 247))
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                binding.titleText.text = StringDecoder.decode(byteArrayOf(), 152)
                startLottieAnimation()
            }
            // Step 2 swaps the groups back and starts no animation, leaving any animation from
            // step 0 or 1 running.
            2 -> {
                LiveEventHelper.postEvent(StringDecoder.decode(byteArrayOf(), 7))
                binding.firstGroup.visibility = View.VISIBLE
                binding.secondGroup.visibility = View.GONE
            }
            else -> {
                // Covers every value outside 0..2, e.g. 3 after the last step or an unexpected
                // stored value. The -1 initial value never reaches here, since observers fire only
                // on assignment.
                dismiss()
            }
        }
    }

    /**
     * Restarts the Lottie view with an infinitely restarting animation. Each call adds a listener
     * that clears all listeners when the run ends or is cancelled.
     */
    private fun startLottieAnimation() {
        binding.lottieView.apply {
            if (isAnimating) {
                cancelAnimation()
            }
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeAllAnimatorListeners()
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    removeAllAnimatorListeners()
                }
            })

            // Only steps 0 and 1 call this, so the else branch serves step 1. The image folder is
            // set before setAnimation so the file's images load from it.
            val animationFile = if (step == 0) {
                imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 101)
                ByteStringDecoder.decode(byteArrayOf(), 107)
            } else {
                imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 237)
                ByteStringDecoder.decode(byteArrayOf(), 177)
            }

            setAnimation(animationFile)

            playAnimation()
        }
    }


    override fun getTitleRes(): Int = DialogConfig.titleRes()

    override fun getSubtitleRes(): Int = DialogConfig.subtitleRes()

    /**
     * The dialog background comes from BackgroundDrawable built with 0.
     */
    override fun createBackground(): Drawable = BackgroundDrawable(context, 0)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding = CleanupxDialogAlbumGuideBinding.inflate(
        inflater, container, false
    ).apply {
        binding = this
        // Must follow the binding assignment above. For example, a stored 1 shows the second
        // group, sets the title and starts the step 1 animation right away.
        step = KeyValueStore.instance.getInt()

        advanceButton.setOnClickListener(AdvanceClickListener(this@CleanupGuideFragment))
        navigateFinishButton.setOnClickListener(NavigateFinishClickListener(this@CleanupGuideFragment))
        nextButton.setOnClickListener(NextClickListener(this@CleanupGuideFragment))

        // The four segments are appended in order, each with its own color. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        val factory = ColorSpanFactory()
        val span = SpannableStringBuilder()
            .append(
                factory.createColoredText(
                    ByteStringDecoder.decode(byteArrayOf(), 246),
                    Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 248))
                )
            )
            .append(
                factory.createColoredText(
                    StringDecoder.decode(byteArrayOf(), 35),
                    Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 200))
                )
            )
            .append(
                factory.createColoredText(
                    ByteStringDecoder.decode(byteArrayOf(), 106),
                    Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 133))
                )
            )
            .append(
                factory.createColoredText(
                    ByteStringDecoder.decode(byteArrayOf(), 4),
                    Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 32))
                )
            )
        hintText.text = span
    }

    /**
     * Only runs the base dialog's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
