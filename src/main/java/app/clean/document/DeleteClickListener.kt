/*
 * Handles the delete button. With a non-empty selection it reports a stat tagged by selectedCount,
 * then shows a confirm dialog. Confirming logs an event and deletes each selected item through the
 * fragment. It also drops the item from currentItem's list, lowers currentItem.timestamp,
 * republishes itemsLiveData and posts a LabeledItem, then empties the selection and pushes it to
 * liveSelection. Cancelling only logs an event.
 */
package app.clean.document

import android.text.SpannableStringBuilder
import android.view.View
import app.ui.item.LabeledItem
import app.selection.SelectionManager
import app.analytics.EventTracker
import app.crypto.builder.calls.CallBridge as DecodedCalls
import app.crypto.xor.StringDecoder
import app.func.MediaItem
import app.lifecycle2.EventDispatcher as StatReporter
import com.vellafen.module.widget.dialog.NormalDialogFragment
import org.greenrobot.eventbus.EventBus

class DeleteClickListener(
        val `$this`: DocumentCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val setTransformedResult = SelectionManager.getInstance().selectedItems
        // With nothing selected the method returns before any stat or dialog.
        if (setTransformedResult.isEmpty()) {
            return
        }
        // This is the same three-way label choice the dialog callbacks repeat: 2, 4 and every
        // other count each map to their own label.
        val type = when (`$this`.mModel.selectedCount) {
            2 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
            4 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
            else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
        }
        // The label is passed when the params are built and is also put under a second key before
        // dispatch to the reporter.
        val params = DecodedCalls.buildParams(byteArrayOf(), 224, type)
        params.put(StringDecoder.decode(byteArrayOf(), 223), type)
        DecodedCalls.dispatch(byteArrayOf(), 148, StatReporter.instance, params)

        val activity = `$this`.requireActivity()
        val positiveClick: () -> Unit = {
            EventTracker.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 118), `$this`.mModel.selectedCount.let {
                when (it) {
                    2 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                    4 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                    else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
                }
            })
            for (item in setTransformedResult) {
                `$this`.delete(item)
                if (`$this`.mModel.currentItem != null) {
                    val items = `$this`.mModel.currentItem?.items
                    // An item is removed only if currentItem holds it. The cast to MutableList
                    // must hold at runtime, or the removal throws ClassCastException.
                    if (items != null && items.contains(item)) {
                        (`$this`.mModel.currentItem?.items as MutableList<MediaItem>).remove(item)
                        `$this`.mModel.currentItem?.let {
                            // For example, a timestamp of 9000 minus an endTime of 3000 leaves
                            // 6000. The !! throws if timestamp is null.
                            it.timestamp = it.timestamp!! - item.endTime
                        }
                        `$this`.mModel.itemsLiveData.value = `$this`.mModel.currentItem
                    }
                }
                // This is posted once for each deleted item whenever currentItem exists, even when
                // the item was not in its list.
                `$this`.mModel.currentItem?.let { EventBus.getDefault().post(LabeledItem(4, it)) }
            }
            val selection = SelectionManager.getInstance()
            // setTransformedResult is the selection's own list, so this empties the selection
            selection.selectedItems.removeAll(setTransformedResult)
            selection.liveSelection.value = selection.selectedItems
        }
        val negativeClick: () -> Unit = {
            EventTracker.logEvent(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 0), `$this`.mModel.selectedCount.let {
                when (it) {
                    2 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 179)
                    4 -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 17)
                    else -> O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 252)
                }
            })
        }
        val message = SpannableStringBuilder().apply {
            append(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 101))
        }
        // Both callbacks go to the dialog, so nothing is deleted until its positive action runs.
        NormalDialogFragment.newInstance(NormalDialogFragment.DialogBean(
                StringDecoder.decode(byteArrayOf(), 51),
                message,
                StringDecoder.decode(byteArrayOf(), 191),
                O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 65),
                positiveClick,
                negativeClick))
                .show(activity.supportFragmentManager, O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 56))
    }
}
