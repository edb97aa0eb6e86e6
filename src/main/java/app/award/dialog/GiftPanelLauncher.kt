/*
 * Shows a dialog for a result only while NetworkUpdateScheduler.enabled is set, and otherwise logs
 * and shows a network-error toast. The showing is passed as a Runnable to an AdDialogFragment
 * built in init from the given lifecycle owner. When that Runnable runs, it subscribes to the
 * dialog's result stream and hands each value to the caller's action.
 */
package app.award.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import android.annotation.SuppressLint
import android.app.Application
import app.award.R
import app.anim.overlay.ToastHelper
import app.sync.NetworkUpdateScheduler
import app.base.dialog.BaseDialogFragment
import app.base.util.Logger
import app.base.navigation.AdDialogFragment
import app.base.di.AppComponentHolder
import app.crypto.pool.PoolStringDecoder
import app.crypto.xor.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

class GiftPanelLauncher(appComponent: LifecycleOwner) {
    var appComponent: LifecycleOwner
    var giftController: AdDialogFragment
    val application = AppComponentHolder.baseAppComponent.application()

    companion object {}

    init {
        this.appComponent = appComponent
        this.giftController = AdDialogFragment(appComponent)
    }

    fun showGiftDialog(
        dialog: BaseDialogFragment,
        fragmentManager: FragmentManager,
        tag: String,
        action: (Int) -> Unit
    ) {
        // This check comes before anything is handed to giftController; when it fails, the dialog
        // is not shown and action is not called.
        if (!NetworkUpdateScheduler.enabled) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 188)).log(PoolStringDecoder.decode(byteArrayOf(), 32))
            ToastHelper.show(application.getString(R.string.network_cnn_err))
            return
        }
        giftController.execute(object : Runnable {
            @SuppressLint("CheckResult")
            override fun run() {
                dialog.showForResult(fragmentManager, tag).subscribeBy {
                    action(it)
                }
            }
        })
    }
}
