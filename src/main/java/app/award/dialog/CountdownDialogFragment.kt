/*
 * Countdown reward dialog that shows the gold amount passed in newInstance and starts a short
 * timer. newInstance stores the amount in the arguments bundle. onActivityCreated reads it back
 * and sets the amount text, the gold view and the two buttons, then starts a ticking interval. The
 * interval is held in countDownController, which onDestroyView disposes and clears, so each new
 * view gets a new timer.
 */
package app.award.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.store4.CacheLogger
import app.award.databinding.CountdownDialogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownDialogFragment :
    BaseBindingDialogFragment<CountdownDialogBinding>() {

    var goldAmount: Float = 0F
    var countDownController: CompositeDisposable? = null

    companion object {
        init {
            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 135)
            o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 219)
        }

        fun newInstance(goldFragmentAmount: Float): CountdownDialogFragment {
            val args = Bundle()
            args.putFloat(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 51), goldFragmentAmount)
            val fragment = CountdownDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CountdownDialogBinding {

        return CountdownDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment as the view-tree lifecycle owner for goldView, so the view can
        // find a lifecycle.
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        CacheLogger.instance.reportStatus()

        // Falls back to 0f when there are no arguments or the key is missing.
        goldAmount = arguments?.getFloat(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 182), 0f) ?: 0f
        var str = SpannableString("+$goldAmount${'\u5143'}")
        // Sets the text from the found index to the end at 20 dip, because the second
        // AbsoluteSizeSpan argument is true.
        str.setSpan(
            AbsoluteSizeSpan(
                20,
                true
            ),
            str.indexOf(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 97), 0, false),
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAmount.text = str
        binding.btnDismiss.setOnClickListener(
            FragmentDismissClickListener(
                this
            )
        )

        binding.btnClose.setOnClickListener(
            CloseClickListener(
                this
            )
        )

        binding.goldView.setGoldNum(goldAmount)


        // Keeps an existing controller and only creates one when none is held.
        if (countDownController == null)
            countDownController = CompositeDisposable()
        countDownController?.run {
            // 设置倒计时
            val countDown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            this@run.add(
                countDown.subscribeBy(onNext = CountdownCallback(
                    this@CountdownDialogFragment, 4L
                ))
            )
        }

    }

    //逻辑层面的销毁
    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any pending ticks from reaching a view that is gone. Setting the field
        // to null lets the next onActivityCreated start again.
        countDownController?.dispose()
        countDownController = null
    }
}
