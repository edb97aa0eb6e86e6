package app.award.dialog

import android.view.View
import app.award.databinding.LotteryRedPacketBinding

class PopupLayoutChangeListener(val fragment: GiftBigDialogFragment) : View.OnLayoutChangeListener {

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
        v.removeOnLayoutChangeListener(this)
        val x = (fragment.binding as LotteryRedPacketBinding).actionButton.width / 2 - oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo.o0OoO00O(
            fragment.requireActivity(),
            40)
        val y = oOOO00O0.oOo00Oo.oOo00Oo.o00OOOo.oOo00Oo.o0OoO00O(
            fragment.requireActivity(),
            10
        )
        fragment.binding2.value.show(
            (fragment.binding as LotteryRedPacketBinding).contentLayout, (fragment.binding as LotteryRedPacketBinding).actionButton,
            x, y
        )
    }
}
