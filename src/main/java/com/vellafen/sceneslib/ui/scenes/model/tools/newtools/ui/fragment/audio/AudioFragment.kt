/*
 * Shows the device volume as a percentage on a Lottie gauge and lets the user change ringer
 * behaviour from a list. On layout, the helper's current volume is scaled to 0–100 and passed to
 * animateToProgress. Later volume changes arrive through the helper's volumeListener and take the
 * same path. currentProgress carries the last finished target between animations. The helper is
 * added as a lifecycle observer at the end of initLayout.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.library.ui.page.fragment.BaseFragment
import app.crypto.xor.StringDecoder
import com.vellafen.sceneslib.R
import app.ui.binding.TitleListBinding
import app.notify.ui.AudioAdapter
import app.model.WeightedLabel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.AudioHelper
import app.lifecycle2.EventDispatcher as EventLogger
import app.crypto.text.TextDecoder
import kotlin.math.roundToInt

@Route(path = "/new_tools/audio")
class AudioFragment : BaseFragment() {
    /**
     * Start value for the next animation. It is written only when an animation ends, so an
     * animation started while another is running begins from the last finished value.
     */
    private var currentProgress: Int = 0
    private var currentAnimator: Animator? = null

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            StringDecoder.decode(byteArrayOf(), 43)
        }
    }

    val helper by lazy { AudioHelper(requireContext()) }
    private val adapter by lazy { AudioAdapter() }
    private val items by lazy { arrayListOf<WeightedLabel>() }

    override fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.audio_fragment, container, false)

    override fun initLayout() {
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 15))
        (binding as TitleListBinding).run {
            lottieView.setAnimation(TextDecoder.decode(byteArrayOf(), 240))
            titleBar.run {
                setTitle(StringDecoder.decode(byteArrayOf(), 86), R.drawable.back)
                setBackColor(R.drawable.back)
                setStyle()
                setClickListeners({ requireActivity().finish() }, {})
            }
            // Volume becomes a rounded percent: volume 5 of maximum 15 gives 33.33, shown as 33.
            animateToProgress(
                helper.run {
                    ((getVolume().toFloat() / maxVolume) * 100).roundToInt()
                })

            itemList.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@AudioFragment.adapter
            }
        }
        adapter.setList(items)
        helper.run {
            volumeListener = {
                animateToProgress(((it.toFloat() / maxVolume) * 100).roundToInt())
            }
        }
        (binding as TitleListBinding).subtitleText.setOnClickListener {
            // Tapping the subtitle sets the volume to a third of the maximum using integer
            // division, so a maximum of 15 gives 5 and a maximum of 7 gives 2.
            helper.run { volumeTo(maxVolume / 3, true) }
        }
        adapter.setOnItemClickListener { _, _, _ ->
            helper.run {
                // The branch depends on the helper's userSelectedIndex, not on the position the
                // click listener receives. Index 0 opens the system settings screen, index 1
                // selects vibrate, and every other index selects normal ringer mode.
                when (userSelectedIndex) {
                    DEFAULT_INDEX -> Intent(Settings.ACTION_SETTINGS).run {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        requireActivity().startActivity(this)
                    }

                    else -> {
                        when (userSelectedIndex) {
                            1 -> AudioManager.RINGER_MODE_VIBRATE
                            2 -> AudioManager.RINGER_MODE_NORMAL
                            else -> AudioManager.RINGER_MODE_NORMAL
                        }.let {
                            setMode(it)
                        }
                    }
                }
            }
        }
        // From here on, the helper receives this fragment's lifecycle events.
        lifecycle.addObserver(helper)
    }

    /**
     * Animates the gauge from currentProgress to the given percent, updating the Lottie frame and
     * the percent text on every tick. The snapping ranges are uneven: 18 and 21 become 20, but 22,
     * 64 and 83 pass through unchanged.
     */
    fun animateToProgress(progress: Int) {

        // 将接近 20、60、80 的进度对齐到这些值
        val smoothedProgress = when (progress) {
            in 18..21 -> 20
            in 60..63 -> 60
            in 80..82 -> 80
            else -> progress
        }
        // If the view reports a maximum frame of 0, 71 is used instead so that a percent still
        // maps to a visible frame.
        val maxFrame =
            (binding as TitleListBinding).lottieView.maxFrame.let {
                if (it == 0f) {
                    71f
                } else {
                    it
                }
            }
        // 使用属性动画实现平滑过渡
        ValueAnimator.ofInt(currentProgress, smoothedProgress).apply {
            addUpdateListener { animation ->
                val intValue = animation.animatedValue as Int
                (binding as TitleListBinding).run {
                    // Percent maps linearly onto frames: 50% with a maximum frame of 71 gives
                    // 35.5, which rounds to frame 36.
                    lottieView.frame = ((intValue / 100f) * maxFrame).roundToInt()
                    titleText.text = "$intValue%"
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Stores the snapped target, not the last value shown on screen.
                    currentProgress = smoothedProgress
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
            // The duration is fixed, so a 5% change and a 90% change take the same time.
            duration = 500L
            currentAnimator = this
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
