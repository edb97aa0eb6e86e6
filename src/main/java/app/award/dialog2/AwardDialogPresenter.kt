/*
 * Shows one of two gift dialogs for a progress value, then passes that value to listener once the
 * dialog's callback runs. The dialog is chosen by awardType's ordinal and shown through a
 * GiftPanelLauncher kept in a field. createWeightedItems builds a fresh pool of three weighted
 * ranges on each call and returns its pick.
 */
package app.award.dialog2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.award.callback.AwardBase
import app.award.callback.AwardCallback
import app.award.dialog.GiftPanelLauncher
import app.award.dialog.LscLayoutBatChaKlContainerBinding
import app.award.dialog.PhraseWrongTipsDialog
import app.lifecycle2.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

class AwardDialogPresenter : AwardBase() {

    interface AwardListener : AwardCallback {
        fun onProgress(index: Float)
    }

    var listener: AwardListener? = null
    var giftPanelLauncher: GiftPanelLauncher? = null
    var awardType = GameAwardType.GOLD

    fun showAward(index: Float, activity: FragmentActivity) {
        val launcher = WeakReference(activity).get() ?: return
        // Built only on the first call and reused by later calls, so it keeps the activity that
        // was passed first.
        if (giftPanelLauncher == null) {
            giftPanelLauncher = GiftPanelLauncher(launcher)
        }
        // Dispatches on the award type's position in the enum
        when (awardType.ordinal) {
            2 -> {
                giftPanelLauncher?.showGiftDialog(
                    LscLayoutBatChaKlContainerBinding.newInstance(index),
                    launcher.supportFragmentManager,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 87)
                ) {
                    listener?.onProgress(index)
                }
            }

            // Ordinal 1 shows the tips dialog with an empty arguments Bundle, and any ordinal
            // other than 1 or 2 shows nothing.
            1 -> {
                giftPanelLauncher?.showGiftDialog(
                    PhraseWrongTipsDialog().apply { arguments = Bundle() },
                    launcher.supportFragmentManager,
                    O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 112)
                ) {
                    listener?.onProgress(index)
                }
            }
        }
    }

    /**
     * The weights 80, 20 and 25 add up to 125, and the first two ranges overlap on 30..50.
     */
    fun createWeightedItems() = WeightedPicker<IntRange>().apply {
        addItem(
            WeightedPicker.Item(
                IntRange(
                    20,
                    50
                )
            ), 80
        )
        addItem(
            WeightedPicker.Item(
                IntRange(
                    30,
                    70
                )
            ), 20
        )
        addItem(
            WeightedPicker.Item(
                IntRange(
                    150, 200
                )
            ), 25
        )
    }.pickItem()
}
