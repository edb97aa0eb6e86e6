/*
 * On repeat animation events, updates the wallet's gold display using the amount in the event
 * name; a missing or non-numeric name shows 0.
 */
package app.lottery.ui

import androidx.lifecycle.Observer
import app.animation.property.AnimationEvent

class WalletGoldObserver<T>(private val host: WalletOwner) : Observer<T?> {

    override fun onChanged(update: T?) {
        val eventUpdate = update as AnimationEvent
        if (eventUpdate.isRepeat) {
            host.fragment.binding.walletView.setUserGold(eventUpdate.name?.toFloatOrNull() ?: 0f)
        }
    }
}
