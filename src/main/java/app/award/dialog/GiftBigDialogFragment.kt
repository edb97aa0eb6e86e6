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
import app.award.overlay.LoadingDialog
import app.crypto.pool.PoolStringDecoder
import app.crypto.xor.StringDecoder
import java.util.concurrent.TimeUnit
import oOOO00O0.oOo00Oo.oOo00Oo.o00o00O0.oO0O000o

class GiftBigDialogFragment : BaseBindingDialogFragment() {
    val binding2 by lazy { LoadingDialog() }
    var goldAmount: Float = 0f

    var disposable: oOOO00O0.oOo00Oo.oOo00Oo.oOOoooOo.oOo00Oo? = null

    companion object Factory {
        // Both strings are decoded once when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 186)
            PoolStringDecoder.decode(byteArrayOf(), 129)
        }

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
        (binding as LibcommonFragmentGiftBigDialogBinding).goldView.setTag(O000O00O.o0OOoOo0.o0OoOO.oOo00Oo.view_tree_lifecycle_owner, this)
        goldAmount = arguments?.getFloat(PoolStringDecoder.decode(byteArrayOf(), 43), 0f) ?: 0f
        val goldNumStr = "+$goldAmount元"
        val spannableGoldNum = SpannableString(goldNumStr)
        val indexOfUnit = spannableGoldNum.indexOf(PoolStringDecoder.decode(byteArrayOf(), 111))
        spannableGoldNum.setSpan(AbsoluteSizeSpan(20, true), indexOfUnit, goldNumStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (binding as LibcommonFragmentGiftBigDialogBinding).amountText.text = spannableGoldNum
        (binding as LibcommonFragmentGiftBigDialogBinding).closeButton.setOnClickListener(CloseClickListener(this))
        (binding as LibcommonFragmentGiftBigDialogBinding).actionButton.setOnClickListener(ActionClickListener(this))
        (binding as LibcommonFragmentGiftBigDialogBinding).actionButton.addOnLayoutChangeListener(PopupLayoutChangeListener(this))

        AdLoader.load(
            StringDecoder.decode(byteArrayOf(), 104),
            (binding as LibcommonFragmentGiftBigDialogBinding).adContainer,
            this,
            listener = AdStatusListener(this)
        )
        (binding as LibcommonFragmentGiftBigDialogBinding).goldView.setGoldNum(goldAmount)
        if (null == disposable) {
            disposable = oOOO00O0.oOo00Oo.oOo00Oo.oOOoooOo.oOo00Oo()
        }
        // Four one-second ticks for the countdown
        disposable?.o00Oo(
            oOOO00O0.oOo00Oo.oOo00Oo.o00Oo.oooO00Oo_2.oo0OoOo(0L, 1L, TimeUnit.SECONDS).oo00OO0(4)
                .oooO00Oo(oOOO00O0.oOo00Oo.oOo00Oo.oo0OoOo.oOo00Oo.oOOoooOo_3)
                .oOO0oo0(oOOO00O0.oOo00Oo.oOo00Oo.oOo00Oo.oOOoooOo.o00Oo.oOo00Oo())
                .oO0O000o(onNext = CountdownTickAction(this, 4L))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.oOOoooOo()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
