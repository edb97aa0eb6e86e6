package app.phrase.viewmodel

import app.anim.overlay.LottieConfig
import game.core.lib.phrase.databinding.GamePhraseFragmentPhraseBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

/** After a delay, shows the guide overlay on the hint view and marks the hint answer. */
suspend fun PhraseFragment.updatePhraseCoroutine() {
    delay(5000)

    prepareHint()
    findHintView()?.also { answerView ->
        guideOverlay = (guideConfig.value as LottieConfig).show((binding() as GamePhraseFragmentPhraseBinding).contentLayout, answerView)
        phraseModel().hintAnswer()?.also { answer ->
            answer.visible = true
            adapter?.notifyItemChanged(answer.level)
        }
    }

}
