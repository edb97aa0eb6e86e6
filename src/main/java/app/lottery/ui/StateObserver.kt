/*
 * Reacts to spin animation events. A start event counts the spin in the fragment's selectedIndex,
 * and an end event shows the spin dialog for the current result. On the end that follows the fifth
 * counted start, it resets the count and requests an ad first, and the dialog then depends on the
 * ad status. The count is state shared with the fragment and persists across events.
 */
package app.lottery.ui

import androidx.lifecycle.Observer
import app.ad.view3.AdLoader
import app.anim.overlay.SourceController
import app.anim.overlay.ToastHelper
import app.animation.property.AnimationEvent
import app.award.callback.impl.AwardCallbackImpl
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import com.mc.cpyr.module_lottery.R

class StateObserver<T>(private val host: StateOwner) : Observer<T> {
    override fun onChanged(update: T?) {
        // The cast throws on null or on any value that is not an AnimationEvent.
        val event = update as AnimationEvent

        when {
            event.isStart() -> {
                host.fragment.logger.log(
                    StringDecoder.decode(
                        ByteArray(0), 208
                    )
                )
                host.fragment.selectedIndex++
            }
            event.isEnd() -> {
                host.fragment.logger.log(
                    ByteStringDecoder.decode(
                        ByteArray(0), 137
                    )
                )

                // Example: starting from 0, five start events raise the count to 5, so this end
                // resets it to 0 and routes through the ad request instead of showing the dialog
                // directly.
                if (host.fragment.selectedIndex == 5) {
                    host.fragment.selectedIndex = 0
                    AdLoader.requestAd(
                        StringDecoder.decode(
                            ByteArray(0), 236
                        ),
                        host.fragment.childFragmentManager
                    ) { status ->
                        // branches on the position of the status within AdStatus
                        when (status.ordinal) {
                            // Only ordinals 3, 6 and 7 act: 3 sends status text, 6 shows the spin
                            // dialog and 7 shows an error toast; any other status does nothing.
                            3 -> SourceController.sendStatusText()
                            6 -> {
                                host.fragment.currentResult?.let {
                                    host.fragment.showSpinDialog(
                                        it.pinnedIds,
                                        AwardCallbackImpl.instance.callback()
                                    )
                                }
                            }
                            7 -> ToastHelper.showToast(
                                host.fragment.getString(
                                    R.string.get_award_err
                                )
                            )
                        }
                    }
                } else {
                    // If there is no current result, no dialog appears.
                    host.fragment.currentResult?.let {
                        host.fragment.showSpinDialog(
                            it.pinnedIds,
                            AwardCallbackImpl.instance.callback()
                        )
                    }
                }
            }
        }
    }
}
