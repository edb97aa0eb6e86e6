/*
 * Handles a tap on the red-packet dialog's action button by logging an event, disabling the button
 * and requesting an ad through the fragment's child fragment manager. The callback then acts on
 * the returned AdStatus by its ordinal.
 */
package app.award.dialog

import android.view.View
import app.lifecycle2.EventDispatcher
import app.common.lib.core.R
import app.ad.view3.AdLoader
import app.award.databinding.RedPacketCloseBinding
import app.award.dialog.LotteryRedPacketFragment as AdDialogFragment
import app.anim.overlay.SourceController
import app.anim.overlay.ToastHelper
import app.crypto.xor.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import text.cipher.StringCipher

class AwardAdClickListener(private val fragment: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.instance.logMessage(StringCipher.decrypt(byteArrayOf(), 110))
        val binding = fragment.binding as RedPacketCloseBinding
        // Disabled before the request so repeated taps cannot start more requests; none of the
        // branches below re-enables it.
        binding.actionButton.isEnabled = false
        AdLoader.requestAd(StringDecoder.decode(byteArrayOf(), 2), fragment.childFragmentManager) { status: AdStatus ->
            when (status.ordinal) {
                3 -> {
                    SourceController.sendStatusText()
                }
                6 -> {
                    // Ordinal 6 sets result code -1 and closes the dialog;
                    // dismissAllowingStateLoss avoids a crash if state was already saved.
                    fragment.setResultCode(-1)
                    fragment.dismissAllowingStateLoss()
                }
                7 -> {
                    // Ordinal 7 shows the award-error string as a toast anchored on the content
                    // layout, and every other ordinal is ignored.
                    ToastHelper.show(
                        fragment.getString(R.string.get_award_err),
                        (fragment.binding as RedPacketCloseBinding).contentLayout
                    )
                }
                else -> {
                }
            }
        }
    }
}
