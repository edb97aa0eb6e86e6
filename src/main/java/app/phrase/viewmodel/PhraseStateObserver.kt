/*
 * Reacts to an integer state by calling FlyingIconAnimator.flyIcons with the answer container, a
 * second view, the wallet view, a count of 5 and null. Only values 1 and 2 act, and they differ
 * just in the second view; null and any other value are ignored.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.anim.overlay.FlyingIconAnimator
import game.core.lib.phrase.databinding.GamePhraseFragmentPhraseBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseStateObserver(val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(value: Int?) {
        if (value != null && value == 1) {
            val animationContainer = fragment.animationContainer()
            // Each access casts fragment.binding, which throws if it is not a
            // GamePhraseFragmentPhraseBinding.
            FlyingIconAnimator.flyIcons(
                (fragment.binding as GamePhraseFragmentPhraseBinding).mAnswerContainer,
                animationContainer,
                (fragment.binding as GamePhraseFragmentPhraseBinding).mUiStateManager.walletView,
                5,
                null
            )
        } else if (value != null && value == 2) {
            FlyingIconAnimator.flyIcons(
                (fragment.binding as GamePhraseFragmentPhraseBinding).mAnswerContainer,
                (fragment.binding as GamePhraseFragmentPhraseBinding).mHintView,
                (fragment.binding as GamePhraseFragmentPhraseBinding).mUiStateManager.walletView,
                5,
                null
            )
        }
    }
}
