/*
 * Shows the ad dialog for one ad id on the given fragment manager and reports the outcome to the
 * callback as an AdStatus.
 */
package app.ad.dialog

import androidx.fragment.app.FragmentManager
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.lifecycle2.ProcessNameProvider
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdDialogLauncher {

    /**
     *Description:广告展示
     *@param adId 广告ID
     */
    fun showDialog(
        adId: String,
        fm: FragmentManager,
        showDialog: Boolean = true,
        callback: Consumer<AdStatus>
    ) {
        // When the check is disabled, the callback gets CLOSE at once and no dialog is built or
        // shown.
        if (ProcessNameProvider.isCheckDisabled()) {
            callback.accept(AdStatus.CLOSE)
            return
        }
        // The loading flag follows showDialog, and rewarded is always false here.
        val params = app.ad.dialog.AdDialog.AdParams(
            adId,
            showDialog,
            rewarded = false,
            loading = showDialog
        )
        val dialog = AdDialog.newInstance(
            params, app.ad.dialog.AdDialog.AdResultListener(callback)
        )
        // The fragment tag ends with the ad id, so dialogs for different ad ids get different
        // tags.
        val tag = StringDecoder.decode(byteArrayOf(), 244) + params.adId
        dialog.show(fm, tag)
    }

}
