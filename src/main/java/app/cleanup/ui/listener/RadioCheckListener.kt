/*
 * Turns a radio selection into a view-model filter code, choosing among six codes by which of two
 * buttons was checked and which action string the listener was built with. Before matching, it
 * empties the view model's checked-state collection so earlier selections do not carry over. Each
 * matched branch logs a screen event and then calls setFilter with its code and true. After either
 * button's branch, the activity's popup window is dismissed if one is set.
 */
package app.cleanup.ui.listener

import android.widget.RadioGroup
import app.cleanup.IdRes
import app.analytics.EventTracker
import text.cipher.StringCipher
import app.crypto.xor.StringDecoder
import app.manager.AppManagerActivity

class RadioCheckListener(val activity: AppManagerActivity, val action: String) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Runs for every checked id, including ids that match neither button; if checkedStates
        // holds null, the ?. call skips the clear.
        AppManagerActivity.getViewModel(activity).checkedStates.value?.clear()
        // btnOne yields the odd codes 1, 3 or 5 and btnTwo the even codes 2, 4 or 6, chosen by the
        // first decoded string that equals action; if none equals it, no event or filter fires.
        when (checkedId) {
            IdRes.btnOne -> {
                when (action) {
                    StringCipher.decode(byteArrayOf(), 84) -> {
                        EventTracker.logScreen(
                            StringCipher.decode(
                                byteArrayOf(),
                                127
                            )
                        )
                        AppManagerActivity.getViewModel(activity).setFilter(1, true)
                    }
                    StringCipher.decode(byteArrayOf(), 113) -> {
                        EventTracker.logScreen(
                            StringCipher.decode(
                                byteArrayOf(),
                                23
                            )
                        )
                        AppManagerActivity.getViewModel(activity).setFilter(3, true)
                    }
                    StringDecoder.decode(byteArrayOf(), 147) -> {
                        EventTracker.logScreen(
                            StringCipher.decode(
                                byteArrayOf(),
                                21
                            )
                        )
                        AppManagerActivity.getViewModel(activity).setFilter(5, true)
                    }
                }
                // This dismissal runs even when no action branch matched; a null popupWindow
                // leaves nothing to dismiss.
                val popup = activity.popupWindow
                popup?.dismiss()
            }
            IdRes.btnTwo -> {
                when (action) {
                    StringCipher.decode(byteArrayOf(), 202) -> {
                        EventTracker.logScreen(
                            StringDecoder.decode(
                                byteArrayOf(),
                                116
                            )
                        )
                        AppManagerActivity.getViewModel(activity).setFilter(2, true)
                    }
                    StringDecoder.decode(byteArrayOf(), 100) -> {
                        EventTracker.logScreen(
                            StringCipher.decode(
                                byteArrayOf(),
                                86
                            )
                        )
                        AppManagerActivity.getViewModel(activity).setFilter(4, true)
                    }
                    StringCipher.decode(byteArrayOf(), 92) -> {
                        EventTracker.logScreen(
                            StringCipher.decode(
                                byteArrayOf(),
                                79
                            )
                        )
                        AppManagerActivity.getViewModel(activity).setFilter(6, true)
                    }
                }
                val popup = activity.popupWindow
                popup?.dismiss()
            }
        }
    }
}
