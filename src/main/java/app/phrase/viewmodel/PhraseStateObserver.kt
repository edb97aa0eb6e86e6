package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.anim.overlay.FlyingIconAnimator
import game.core.lib.phrase.databinding.GamePhraseFragmentPhraseBinding as PhraseFragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseStateObserver(val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(value: Int?) {
        if (value != null && value == 1) {
            val animationContainer = fragment.animationContainer()
            FlyingIconAnimator.flyIcons(
                (fragment.binding as PhraseFragmentBinding).mAnswerContainer,
                animationContainer,
                (fragment.binding as PhraseFragmentBinding).mUiStateManager.walletView,
                5,
                null
            )
        } else if (value != null && value == 2) {
            FlyingIconAnimator.flyIcons(
                (fragment.binding as PhraseFragmentBinding).mAnswerContainer,
                (fragment.binding as PhraseFragmentBinding).mHintView,
                (fragment.binding as PhraseFragmentBinding).mUiStateManager.walletView,
                5,
                null
            )
        }
    }
}
