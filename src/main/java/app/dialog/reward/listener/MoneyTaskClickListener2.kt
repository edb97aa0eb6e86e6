/*
 * Click handler for a money task dialog that logs an event and then requests an ad through
 * AdLoader, using the dialog's child fragment manager. It reacts to the reported ad status in one
 * of three ways: it asks SourceController for a source through SourceActionHandler, closes the
 * dialog with result code -2, or shows a reward error toast over the dialog's content layout.
 */
package app.dialog.reward.listener

import android.view.View
import android.widget.Toast
import app.ad.view3.AdLoader
import app.anim.overlay.SourceController
import app.anim.overlay.ToastHelper
import text.cipher.StringCipher
import app.crypto.xor.StringDecoder
import app.lifecycle2.EventDispatcher
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class MoneyTaskClickListener2(val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 252))
        // Any status whose ordinal is not listed below is ignored, so the dialog stays open.
        AdLoader.requestAd(StringCipher.decrypt(byteArrayOf(), 211), dialog.childFragmentManager) { status: AdStatus ->
            // Only these ad states are handled, by their position in AdStatus
            when (status.ordinal) {
                3 -> {
                    EventDispatcher.logMessage(StringDecoder.decode(byteArrayOf(), 74))
                    SourceController.requestSource(SourceActionHandler)
                }
                6 -> {
                    // The result code is stored before dismissal so it is already in place when
                    // the dialog goes away.
                    dialog.setResultCode(-2)
                    // dismissAllowingStateLoss lets the dialog close even after the host has saved
                    // its state.
                    dialog.dismissAllowingStateLoss()
                }
                7 -> {
                    ToastHelper.showToast(
                        ToastHelper, dialog.getString(R.string.get_award_err), dialog.binding.contentLayout, true, Toast.LENGTH_SHORT
                    )
                }
            }
        }
    }
}
