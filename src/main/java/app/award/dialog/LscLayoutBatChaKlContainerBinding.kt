/*
 * A reward dialog that shows a gold amount, multiplies it by a counter, runs a short countdown and
 * offers an ad-backed claim button. The gold value travels in the arguments Bundle from
 * newInstance to onActivityCreated, where the whole view is wired up. Depending on the ad
 * request's status, it updates the gold view, dismisses the dialog or shows an error toast. A
 * CompositeDisposable holds the countdown from onActivityCreated until onDestroyView clears it,
 * and onStart sizes the window and pins it to the top.
 */
package app.award.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.runtime.R as LifecycleR
import app.award.R
import app.ad.view3.AdLoader
import app.award.databinding.AwardDialogBinding
import StringPool.DensityUtils
import com.mc.cpyr.lib_common.ext.applyAnim
import app.anim.overlay.LottieConfig
import app.anim.overlay.SourceController
import app.anim.overlay.ToastHelper
import app.cache.store4.CacheLogger
import app.award.reward.store.RewardCounter
import app.base.navigation.AdDialogFragment as ActionRouter
import app.base.ui.config.DialogConfig
import app.lifecycle2.AppProxy
import app.crash.DebugLog
import app.strings.concat.helper.StringConcat
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import runtime.coroutines.CoroutineUtils.dpToPx
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LscLayoutBatChaKlContainerBinding : BaseBindingDialogFragment<AwardDialogBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 23)
            TextDecoder.decode(byteArrayOf(), 75)
        }

        /**
         * Gold is passed through the arguments Bundle rather than a constructor parameter, so the
         * framework can rebuild the fragment with it.
         */
        fun newInstance(gold: Float): LscLayoutBatChaKlContainerBinding {
            val args = Bundle()
            args.putFloat(StringDecoder.decode(byteArrayOf(), 135), gold)
            val fragment = LscLayoutBatChaKlContainerBinding()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 until onActivityCreated reads the argument.
     */
    private var gold: Float = 0f

    /**
     * Created on demand in onActivityCreated, then cleared and set to null in onDestroyView, so
     * each new view gets a fresh container.
     */
    var subscriptions: CompositeDisposable? = null

    /**
     * Starts at 1 and is replaced by the RewardCounter amount once the view is set up.
     */
    var count = 1

    /**
     * Recomputed on every read. For example, gold 2.5 and count 3 give 7.5.
     */
    val total: Float get() = gold * count

    /**
     * Runs the gold update and dismiss tasks chosen by the ad status callback.
     */
    private val actionRouter = ActionRouter(this)

    private val overlayConfig: LottieConfig by lazy {
        LottieConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AwardDialogBinding {
        return AwardDialogBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tagging goldView with the lifecycle-owner id lets that view look up this fragment as its
        // lifecycle owner.
        binding.goldView.setTag(LifecycleR.id.view_tree_lifecycle_owner, this)
        // A missing Bundle or key falls back to 0f.
        gold = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 195), 0f) ?: 0f
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
        }
        // interval(0, 1s).take(4) emits 0, 1, 2, 3: the first tick at once and the last at three
        // seconds. Ticks are produced on io and delivered on the main thread, so the lambda may
        // touch views.
        subscriptions?.let { sub ->
            val timer = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            sub.add(timer.subscribeBy(onNext = TextCountdownLambda(this, 4L)))
        }
        // the log mode is told apart by its ordinal
        when (SourceController.model.ordinal) {
            1 -> {
                DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 58))
            }
            2 -> {
                DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 16))
            }
            else -> {
            }
        }
        binding.closeView.visibility = View.GONE
        binding.closeView.setOnClickListener {
            // The result code is reported before the fragment is dismissed. State-loss dismissal
            // avoids a crash if the click lands after state is saved.
            dismissWithResult(-2)
            dismissAllowingStateLoss()
        }
        count = RewardCounter.instance.amount()
        binding.countText.text = "$count"
        // Stores the same product that total computes, so RewardCounter holds the shown total.
        RewardCounter.instance.setTotal(gold * count)
        // The gold value is formatted to two decimal places.
        binding.goldText.text = StringDecoder.decode(byteArrayOf(), 27) + DensityUtils.formatFloat(gold, 2) + ""
        binding.goldView.setGoldNum(gold)
        binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so the overlay is shown only once, after the first
                // layout gives the button a real width.
                v.removeOnLayoutChangeListener(this)
                // Centres the overlay on the button, shifted left by 40dp. For example, a 600px
                // button at density 3 gives 300 - 120 = 180px.
                val offsetX = binding.actionButton.width / 2 - dpToPx(requireActivity(), 40)
                val offsetY = dpToPx(requireActivity(), 10)
                overlayConfig.show(
                    binding.container,
                    binding.actionButton,
                    offsetX,
                    offsetY
                )
            }
        })
        // The decoded suffix is appended only when AppProxy.isCheckDisabled() returns false.
        binding.actionButton.text = getString(R.string.libcommon_dialog_award_tx).
            run { if (!AppProxy.isCheckDisabled()) StringConcat.appendDecoded(byteArrayOf(), 47, StringBuilder(), this) else this }
        binding.actionButton.applyAnim(viewLifecycleOwner)
        binding.actionButton.setOnClickListener {
            // Disabling the button at the first click blocks repeat ad requests while one is in
            // flight.
            binding.actionButton.isEnabled = false
            when (SourceController.model.ordinal) {
                1 -> {
                    DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 219))
                }
                2 -> {
                    DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 236))
                }
                else -> {
                }
            }
            AdLoader.requestAd(TextDecoder.decode(byteArrayOf(), 246), childFragmentManager) { status ->
                val dialog = this
                // the ad status is told apart by its ordinal
                when (status.ordinal) {
                    3 -> {
                        SourceController.sendStatusText()
                        if (SourceController.model.ordinal == 1) {
                            DebugLog.logMessage(StringDecoder.decode(byteArrayOf(), 153))
                        }
                    }

                    5 -> {
                        dialog.actionRouter.execute(GoldNumUpdater(dialog))
                    }

                    6 -> {
                        dialog.actionRouter.execute(DismissRunnable(dialog))
                    }

                    7 -> {
                        // The toast is anchored to the action button.
                        ToastHelper.show(dialog.getString(R.string.get_award_err), dialog.binding.actionButton)
                    }
                    else -> Unit
                }
            }
        }
        // The ad fills adContainer, and only SHOW_SUCCESS triggers reporting.
        AdLoader.showAd(TextDecoder.decode(byteArrayOf(), 105), binding.adContainer, this) { adStatus ->
            when (adStatus) {
                AdStatus.SHOW_SUCCESS -> {
                    when (SourceController.model.ordinal) {
                        1 -> {
                            CacheLogger.reportPage()
                        }
                        2 -> {
                            DebugLog.logMessage(TextDecoder.decode(byteArrayOf(), 152))
                        }
                        else -> {
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions?.clear()
        subscriptions = null
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog window exists by then.
        dialog?.window?.setLayout(DialogConfig.dialogWidth(), DialogConfig.dialogHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

}
