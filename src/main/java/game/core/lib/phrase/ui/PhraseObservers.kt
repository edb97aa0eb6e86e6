package game.core.lib.phrase.ui

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.core.content.document.layout.Pair2
import app.core.content.document.layout.Section
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phrase.ui.support.adapter.PhraseAnswerAdapter
import phrase.ui.support.adapter.PhraseTextAdapter

/**
 * A new board (level): the 4x4 board and the characters to choose from get their lists, a tap on a character
 * goes to the page's [PhraseFragment.AnswerClickHandler]; after five seconds with no answer the finger guide
 * points at the right character.
 */
class LevelObserver(val fragment: PhraseFragment) : Observer<Section> {
    override fun onChanged(level: Section?) {
        if (level == null) return
        fragment.removeAnswerView()
        fragment.textAdapter = PhraseTextAdapter(level.headers)
        fragment.binding.textRecyclerView.adapter = fragment.textAdapter
        fragment.answerAdapter = PhraseAnswerAdapter(level.tags).also { it.listener = fragment.AnswerClickHandler() }
        fragment.binding.answerRecyclerView.adapter = fragment.answerAdapter
        fragment.taskJob?.cancel()
        fragment.taskJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            fragment.findAnswerView()?.let {
                fragment.pendingView = fragment.stateLazy.value.show(fragment.binding.root as ViewGroup, it)
            }
        }
    }
}

/** The day's progress: the answers left today (the day's count less those given); at none the button pays out. */
class ProgressObserver(val fragment: PhraseFragment) : Observer<Pair2> {
    override fun onChanged(progress: Pair2?) {
        if (progress == null) return
        fragment.remainingClicks = progress.first.scale - progress.record.count
    }
}

/** The user's coins: shown in the header's wallet. */
class UserInfoObserver(val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(gold: Float?) {
        fragment.binding.toolbar.setWalletBalance(gold ?: 0f)
    }
}
