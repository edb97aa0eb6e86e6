/*
 * Shows a red-packet dialog that displays a total, runs a short one-second timer whose ticks go to
 * RevealOnFinishAction, and wires its action and close buttons. The total is read from the
 * arguments and falls back to 5. The timer lives in a CompositeDisposable created in
 * onActivityCreated and disposed and cleared in onDestroyView, so ticks stop once the view is
 * gone.
 */
package app.award.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.store4.CacheLogger
import app.award.databinding.RedPacketCloseBinding
import app.crypto.concat.ConcatDecoder
import app.crypto.xor.StringDecoder
import app.lifecycle2.AppProxy
import app.crypto.text.TextDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryRedPacketFragment : BaseBindingDialogFragment<RedPacketCloseBinding>() {

    companion object {
        /**
         * Number of ticks taken from the timer; the same value is passed to RevealOnFinishAction.
         */
        private const val DELAY_TIME = 4L

        fun newInstance(total: Int): LotteryRedPacketFragment {
            return LotteryRedPacketFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        TextDecoder.decode(byteArrayOf(), 75), total
                    )
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketCloseBinding {
        return RedPacketCloseBinding.inflate(inflater, container, false)
    }

    private var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    /**
     * Stays 5 when there are no arguments or the key is absent.
     */
    private var total = 5

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CacheLogger.reportAction()
        total = arguments?.getInt(TextDecoder.decode(byteArrayOf(), 63), 5) ?: 5
        // Only creates a container when none exists; onDestroyView sets it back to null, so a
        // recreated view gets a fresh one.
        if (disposables == null) {
            disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        disposables?.apply {
            // interval(0, 1 s).take(4) emits 0, 1, 2 and 3, the first one at once and the last at
            // 3 s, and then completes; the ticks arrive on the main thread because the handler
            // touches views.
            add(
                io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .take(DELAY_TIME)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = RevealOnFinishAction(this@LotteryRedPacketFragment, DELAY_TIME))
            )
        }

        binding.actionButton.setOnClickListener(AwardAdClickListener(this))
        binding.closeButton.setOnClickListener(DismissClickListener2(this))

        var content = StringDecoder.decode(byteArrayOf(), 217) + total + ""
        // Unless checking is disabled, the content is replaced by the ConcatDecoder result, which
        // is built from the current content.
        if (!AppProxy.isCheckDisabled()) {
            content = ConcatDecoder.decode(byteArrayOf(), 47, StringBuilder(), content)
        }

        val spannableString = SpannableString(content)
        // Enlarges one character to 54 dip: the one just after the first match of the decoded
        // marker. If there is no match, i is -1 and the span covers index 0 to 1, the first
        // character.
        val i = content.indexOf(StringDecoder.decode(byteArrayOf(), 194), 0, false)
        spannableString.setSpan(
            AbsoluteSizeSpan(54, true), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.contentText.text = spannableString
    }


    /**
     * Disposing here stops pending ticks from writing to a binding whose view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.dispose()
        disposables = null
    }

}
