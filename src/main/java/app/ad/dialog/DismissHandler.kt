/*
 * Handles ad load results for an AdDialog. Each entry is logged, then passed to the dialog's
 * callback, and then the dialog is updated according to the entry's status.
 */
package app.ad.dialog

import android.view.View
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.crash.DebugLog
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.welteren.start.KotsActivityCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class DismissHandler<T>(val dialog: AdDialog) : Consumer<T> {

    override fun accept(t: T) {
        // An unchecked cast: if T is not an AdEntry, this throws ClassCastException before
        // anything is logged.
        t as AdEntry<AdLoadRequest>
        val tag = O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 38)
        // the message prefix is decoded in place
        val prefix = ByteArray(6)
        // Runs from the top index down, so each byte is combined with its neighbour before that
        // neighbour changes.
        for (index in 5 downTo 1) {
            prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
        }
        prefix[0] = (88 xor prefix[0].toInt()).toByte()
        DebugLog.logDebug(
            tag,
            String(prefix, Charsets.UTF_8) +
                StringDecoder.decode(byteArrayOf(), 89) + t
        )
        val activity = dialog.activity
        // If the host activity is finishing or destroyed, the dialog is dismissed and the entry is
        // neither forwarded nor acted on.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            dialog.dismissAllowingStateLoss()
            return
        }
        dialog.callback?.accept(t)
        when (t.status) {
            AdStatus.SHOWED -> {
                dialog.binding.bannerView.visibility = View.GONE
                AdDialog.getParams(dialog).shown = true
                //更新为可关闭状态
                dialog.binding.closeView.setOnClickListener(DismissClickListener(dialog))
            }
            // CLOSE only clears the host's started flag. It does not dismiss the dialog.
            AdStatus.CLOSE -> {
                if (activity is KotsActivityCallback) {
                    activity.isKotsStarted = false
                }
            }
            AdStatus.NEVER,
            AdStatus.ERROR -> {
                // The callback is cleared before dismissing, so the dialog holds no callback
                // afterwards.
                dialog.callback = null
                dialog.dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }
}
