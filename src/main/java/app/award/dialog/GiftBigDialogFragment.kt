/*
 * Shows a top-anchored dialog announcing a gold amount, created through newInstance so the amount
 * travels in the fragment arguments. Once the activity exists, onActivityCreated reads the amount
 * back, renders it with a 20dp tail, wires the close and action buttons, loads an ad into the
 * container and starts a four-tick countdown on the main thread. The countdown subscription lives
 * in a CompositeDisposable that onDestroyView disposes and clears, so a later onActivityCreated
 * starts with a fresh one.
 */
package app.award.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.lifecycle2.EventDispatcher
import app.ad.view3.AdLoader
import app.award.databinding.LibcommonFragmentGiftBigDialogBinding
import app.anim.overlay.LottieConfig as LoadingDialog
import app.crypto.pool.PoolStringDecoder
import app.crypto.xor.StringDecoder
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.subscribeBy

class GiftBigDialogFragment : BaseBindingDialogFragment<ViewDataBinding>() {
    val binding2 by lazy { LoadingDialog() }
    /**
     * Falls back to 0 when arguments are missing or hold no entry under the key that is read.
     */
    var goldAmount: Float = 0f

    var disposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null

    companion object Factory {
        // Both strings are decoded once when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 186)
            PoolStringDecoder.decode(byteArrayOf(), 129)
        }

        /**
         * Putting the amount in arguments instead of a field lets the framework restore it when
         * the fragment is recreated.
         */
        fun newInstance(goldAmount: Float): GiftBigDialogFragment {
            val pack = Bundle().apply {
                putFloat(PoolStringDecoder.decode(byteArrayOf(), 241), goldAmount)
            }
            val fragment = GiftBigDialogFragment()
            fragment.arguments = pack
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return LibcommonFragmentGiftBigDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 83))
        (binding as LibcommonFragmentGiftBigDialogBinding).goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        goldAmount = arguments?.getFloat(PoolStringDecoder.decode(byteArrayOf(), 43), 0f) ?: 0f
        val goldNumStr = "+${goldAmount}元"
        val spannableGoldNum = SpannableString(goldNumStr)
        // The span runs from the first match of the decoded text to the end of the string; for an
        // amount of 1.5 the text is "+1.5元", with a length of 6, so the span ends at 6.
        val indexOfUnit = spannableGoldNum.indexOf(PoolStringDecoder.decode(byteArrayOf(), 111))
        // The true flag makes 20 a dip size, not pixels.
        spannableGoldNum.setSpan(AbsoluteSizeSpan(20, true), indexOfUnit, goldNumStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as LibcommonFragmentGiftBigDialogBinding).amountText.text = spannableGoldNum
        (binding as LibcommonFragmentGiftBigDialogBinding).closeButton.setOnClickListener(DismissClickListener(this))
        (binding as LibcommonFragmentGiftBigDialogBinding).actionButton.setOnClickListener(DismissOnClickListener(this))
        (binding as LibcommonFragmentGiftBigDialogBinding).actionButton.addOnLayoutChangeListener(PopupLayoutChangeListener(this))

        AdLoader.showAd(
            StringDecoder.decode(byteArrayOf(), 104),
            (binding as LibcommonFragmentGiftBigDialogBinding).adContainer,
            this,
            onResult = AdStatusListener(this)
        )
        (binding as LibcommonFragmentGiftBigDialogBinding).goldView.setGoldNum(goldAmount)
        // Created on demand because a disposed CompositeDisposable disposes anything added to it
        // later, so a view recreated after onDestroyView needs a new one.
        if (null == disposable) {
            disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        // Four one-second ticks for the countdown
        disposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(4)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTickAction(this, 4L))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any remaining ticks so CountdownTickAction gets no further values once the view is
        // torn down.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so gravity is set here; the safe
        // calls make this a no-op when there is no dialog.
        dialog?.window?.setGravity(Gravity.TOP)
    }
}
