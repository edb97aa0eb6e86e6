package app.award.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.award.R
import app.ad.view3.AdLoader
import app.award.databinding.CleanHeaderBinding
import app.crypto.xor.ByteStringDecoder
import app.lifecycle2.EventDispatcher
import app.crypto.xor.StringDecoder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PhraseWrongTipsDialog : BaseBindingDialogFragment<CleanHeaderBinding>() {

    private var countdownTimer: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CleanHeaderBinding {
        return DataBindingUtil.inflate<CleanHeaderBinding>(
            inflater,
            R.layout.libcommon_fragment_phrase_wrong_tips_dialog,
            container,
            false,
            null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as CleanHeaderBinding).cancelButton.visibility = View.GONE
        if (countdownTimer == null) {
            countdownTimer = CompositeDisposable()
        }
        // 4 秒倒计时，每秒回调一次
        countdownTimer?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownLambda(this, 4L))
        )
        EventDispatcher.dispatchEvent(
            StringDecoder.decode(byteArrayOf(), 203),
            mapOf(ByteStringDecoder.decode(byteArrayOf(), 139) to
                    ByteStringDecoder.decode(byteArrayOf(), 57))
        )
        AdLoader.showAd(StringDecoder.decode(byteArrayOf(), 209),
            (binding as CleanHeaderBinding).adContainer, this, onResult = AdStatusCallback())
        (binding as CleanHeaderBinding).cancelButton.setOnClickListener {
            EventDispatcher.dispatchEvent(
                ByteStringDecoder.decode(byteArrayOf(), 189),
                mapOf(ByteStringDecoder.decode(byteArrayOf(), 125) to
                        ByteStringDecoder.decode(byteArrayOf(), 147))
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        (binding as CleanHeaderBinding).confirmButton.setOnClickListener {
            EventDispatcher.dispatchEvent(
                ByteStringDecoder.decode(byteArrayOf(), 26),
                mapOf(StringDecoder.decode(byteArrayOf(), 19) to
                        StringDecoder.decode(byteArrayOf(), 230))
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 28)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.dispose()
        countdownTimer = null
    }

    // 弹窗显示在屏幕顶部
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.gravity = Gravity.TOP
        }
    }

}
