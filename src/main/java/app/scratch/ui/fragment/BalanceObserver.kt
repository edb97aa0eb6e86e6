/*
 * Observes animation events and shows the event's name, read as a float, as the toolbar wallet
 * balance.
 */
package app.scratch.ui.fragment

import androidx.lifecycle.Observer
import app.animation.property.AnimationEvent
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding

class BalanceObserver(val owner: BalanceOwner) : Observer<AnimationEvent> {

    override fun onChanged(event: AnimationEvent) {
        // Only repeat events update the balance; a null or non-numeric name shows 0, so "12.5"
        // shows 12.5 and "abc" shows 0.
        if (event.isRepeat) {
            (owner.fragment.binding as GameScratchFragmentMirorioBinding).toolbar.setWalletBalance(
                event.name?.toFloatOrNull() ?: 0F
            )
        }
    }
}
